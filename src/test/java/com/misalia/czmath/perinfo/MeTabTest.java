/*
 * Robolectric tests of the me tab on the student and teacher main screens: the avatar, name and
 * version it shows, and the agreement pages its rows open. meTab and avatarOf are package-visible
 * so that PerInfoActivityTest can reuse them.
 */
package com.misalia.czmath.perinfo;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misalia.czmath.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() {
        appInForeground();
    }

    @Test
    public void studentMeTabShowsTheAccountAndOpensTheAgreements() {
        Activity main = loginAsStudent();
        View me = meTab(main, "studentMeFragment");
        int headIcon = server().user("s1_sy").get("head_icon").getAsInt();
        // The student avatar name is head_icon plus one, as two digits: head_icon 0 gives
        // headicon01.
        assertEquals(String.format("headicon%02d", headIcon + 1), avatarOf(me));
        assertEquals("张小明", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.0", ((TextView) me.findViewById(R.id.tv_versionName)).getText().toString());

        click(me.findViewById(R.id.rl_YongHuXieYi));
        assertEquals("用户协议", text(startNext(Activity_yonghuxieyi.class), R.id.toolbar_title));
        click(me.findViewById(R.id.rl_yinsi));
        assertEquals("隐私政策", text(startNext(Activity_Privacy.class), R.id.toolbar_title));
    }

    @Test
    public void teacherMeTabShowsTheAccountAndOpensTheAgreements() {
        Activity main = loginAsTeacher();
        View me = meTab(main, "TeacherMeFragment");
        int headIcon = server().user("t1_sy").get("head_icon").getAsInt();
        // The teacher tab uses another drawable set without zero padding: head_icon 0 gives
        // img_matchmen_des1.
        assertEquals("img_matchmen_des" + (headIcon + 1), avatarOf(me));
        assertEquals("赵老师", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.0", ((TextView) me.findViewById(R.id.tv_versionName)).getText().toString());

        // The teacher layout opens the same two agreement pages from rows with different ids.
        click(me.findViewById(R.id.rl_infoShare));
        assertEquals("用户协议", text(startNext(Activity_yonghuxieyi.class), R.id.toolbar_title));
        click(me.findViewById(R.id.rl_privacy));
        assertEquals("隐私政策", text(startNext(Activity_Privacy.class), R.id.toolbar_title));
    }

    /** Taps the me tab of a main screen and returns the view of its fragment. */
    static View meTab(Activity main, String tag) {
        click(main, R.id.rl_me);
        // The fragment is looked up by the tag each main screen uses, so callers pass
        // studentMeFragment or TeacherMeFragment.
        return ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The name of the drawable the avatar view shows. */
    static String avatarOf(View root) {
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        // Turning that id into its entry name lets tests compare drawables by name.
        int id = shadowOf(((ImageView) root.findViewById(R.id.civ_header)).getDrawable()).getCreatedFromResId();
        return root.getResources().getResourceEntryName(id);
    }
}
