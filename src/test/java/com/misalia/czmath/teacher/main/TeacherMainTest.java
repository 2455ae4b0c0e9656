/*
 * Robolectric test of the teacher's main screen. Its bottom areas switch among three fragments
 * found by tag. A touch hides the statistics hint for good by storing a preference flag. The back
 * key sends the task to the background instead of finishing, and after recreation the tags let the
 * screen reuse its fragments.
 */
package com.misalia.czmath.teacher.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: the teacher's main screen switches its three tabs, hints statistics once and survives recreation. */
@RunWith(RobolectricTestRunner.class)
public class TeacherMainTest {

    /**
     * Joins the tags of the fragments that are added and not hidden, so one visible tab yields
     * exactly its tag and two would yield both together; a tag with no fragment throws.
     */
    static String shown(TeacherMainActivity main) {
        FragmentManager fm = main.getSupportFragmentManager();
        String shown = "";
        for (String tag : new String[]{"TeacherHomeFragment", "TeacherStatisticsFragment", "TeacherMeFragment"}) {
            Fragment f = fm.findFragmentByTag(tag);
            shown += f.isAdded() && !f.isHidden() ? tag : "";
        }
        return shown;
    }

    static int labelColor(TeacherMainActivity main, int id) {
        return ((TextView) find(main, id)).getCurrentTextColor();
    }

    @Test
    public void tabsSwitch_statisticsHintOnce_survivesRecreation() {
        TeacherMainActivity main = TeacherTestSupport.openHome();
        // A selected tab's label takes this color.
        int selected = main.getResources().getColor(R.color.text_color_h);
        assertEquals("TeacherHomeFragment", shown(main));
        assertEquals(selected, labelColor(main, R.id.tv_home));

        click(main, R.id.rl_statistics);
        assertEquals("TeacherStatisticsFragment", shown(main));
        assertEquals(selected, labelColor(main, R.id.tv_statistics));
        View hint = find(main, R.id.iv_statistics_hit);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // A touch down on the hint hides it and stores statisticsShowHit as true.
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, hint.getVisibility());
        assertTrue((boolean) PrefsUtils.get(main, ExtraKeys.spName, ExtraKeys.statisticsShowHit, false));

        click(main, R.id.rl_me);
        assertEquals("TeacherMeFragment", shown(main));
        assertEquals(selected, labelColor(main, R.id.tv_me));
        click(main, R.id.rl_statistics);
        // Going back to statistics keeps the hint hidden, because the stored flag is now set.
        assertEquals(View.GONE, hint.getVisibility());

        // back keeps the screen (the task goes to the background)
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());

        // recreated, the tabs are found again by their tags: no second set, home shown
        ActivityController<TeacherMainActivity> controller =
                Robolectric.buildActivity(TeacherMainActivity.class, main.getIntent()).setup();
        controller.recreate();
        idle();
        TeacherMainActivity again = controller.get();
        assertEquals(3, ((ViewGroup) find(again, R.id.container)).getChildCount());
        assertEquals("TeacherHomeFragment", shown(again));
    }
}
