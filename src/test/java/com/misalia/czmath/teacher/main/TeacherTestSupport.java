package com.misalia.czmath.teacher.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

import static com.misalia.czmath.AppTestSupport.*;

/** Shared steps of the teacher home tests. */
public final class TeacherTestSupport {

    public static final String BASE = "http://platform1.example:6060/app/";
    /** The home tab of the last test: the next one unregisters it, so it stops reloading on events. */
    private static TeacherHomeFragment lastHome;

    private TeacherTestSupport() {
    }

    public static String cookie() {
        return (String) PrefsUtils.get(app(), ExtraKeys.spName, ExtraKeys.cookie, "");
    }

    /** Signs t1 in from the launcher; returns the teacher's main screen, on its home tab. */
    public static TeacherMainActivity openHome() {
        if (lastHome != null && EventBus.getDefault().isRegistered(lastHome)) {
            EventBus.getDefault().unregister(lastHome);
        }
        TeacherMainActivity main = loginAsTeacher();
        lastHome = (TeacherHomeFragment) main.getSupportFragmentManager().findFragmentByTag("TeacherHomeFragment");
        return main;
    }

    /** A view of the home tab (the three tabs share some ids). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T home(int id) {
        return (T) lastHome.getView().findViewById(id);
    }

    public static String homeText(int id) {
        return ((TextView) home(id)).getText().toString();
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

    /** Taps the paper of that name on the home list and returns the screen it opens. */
    public static <T extends Activity> T openPaper(String name, Class<T> type) {
        RecyclerView list = home(R.id.mRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tv_testpaper_name)).getText().toString())) {
                click(row);
                return startNext(type);
            }
        }
        throw new AssertionError("no paper " + name);
    }

    /** Opens the time picker of that field, turns it to day (0 today), hour and minute, confirms. */
    public static void pickTime(Activity activity, int field, int day, int hour, int minute) {
        click(activity, field);
        View picker = popup(activity);
        ((NumberPicker) picker.findViewById(R.id.np_day)).setValue(day);
        ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(minute);
        click(picker.findViewById(R.id.tv_confirm));
    }

    /** Clicks a button (R.id.confirm_button / cancel_button) of the dialog shown last; returns its message. */
    public static String answerDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        String msg = ((TextView) dialog.findViewById(R.id.msg)).getText().toString();
        click(dialog.findViewById(button));
        return msg;
    }

    /** GET of a stand-in URL with the session cookie, as the WebView sends it; the body as text. */
    public static String get(String url) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).header("Cookie", cookie()).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
