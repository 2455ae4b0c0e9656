package com.misalia.czmath.teacher.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static com.misalia.czmath.AppTestSupport.*;

/** Shared steps of the teacher home tests. */
public final class TeacherTestSupport {

    static final String BASE = "http://platform1.example:6060/app/";

    private TeacherTestSupport() {
    }

    public static String cookie() {
        return (String) PrefsUtils.get(app(), ExtraKeys.emptyValue, ExtraKeys.cookie, "");
    }

    /** Signs t1 in and shows the home tab (TEMPORARY: direct session until the launcher login lands). */
    public static FragmentActivity openHome() {
        appInForeground();
        String cookie = server().issueSession("t1_sy").split(";")[0];
        PrefsUtils.put(app(), ExtraKeys.emptyValue, ExtraKeys.cookie, cookie);
        BaseUrlHolder.baseUrl = BASE;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TeacherHomeFragment.newInstance(), "TeacherHomeFragment").commitNow();
        return host;
    }

    /** The content of the popup window the activity shows last (a picker or a drop-down list). */
    public static View popup(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(
                activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View top = views.get(views.size() - 1);
        layout(top);
        return top;
    }

    /** Picks the entry of that text in the drop-down list of a SelectTextView. */
    public static void pickOption(Activity activity, String option) {
        ListView list = popup(activity).findViewById(com.misalia.czmath.R.id.lv_options);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }
}
