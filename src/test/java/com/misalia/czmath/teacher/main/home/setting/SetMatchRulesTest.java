/*
 * Checks the input rules of the match settings screen on the paper PA_SY_103, whose suggested time
 * is 15 minutes. timeChecks walks publish and end times through every rejection and acceptance.
 * classToggles_noClassNotSaved flips a class on and off and then tries to save. The last test
 * makes the settings screen's loads fail and checks that Save still only reports a missing class.
 * open and pick are shared helpers: open reaches the screen through the paper page, and pick
 * returns the toast a single time pick caused.
 */
package com.misalia.czmath.teacher.main.home.setting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.teacher.main.TeacherTestSupport;
import com.misalia.czmath.teacher.main.home.testpaper.TestPapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SetMatchActivity's rules, on PA_SY_103 (15 min, both classes free; never saved here). */
@RunWith(RobolectricTestRunner.class)
public class SetMatchRulesTest {

    /**
     * Goes home, opens the unused paper's page and presses its tips frame to reach the settings
     * screen.
     */
    static SetMatchActivity open() {
        TeacherTestSupport.openHome();
        click(TeacherTestSupport.openPaper("有理数期中复习", TestPapersActivity.class), R.id.base_tips_frame);
        return startNext(SetMatchActivity.class);
    }

    static String pick(Activity set, int field, int day, int hour, int minute) {
        // Clearing the toasts first makes the result null when the pick raised no toast, which is
        // how the test tells an accepted time from a rejected one.
        ShadowToast.reset();
        TeacherTestSupport.pickTime(set, field, day, hour, minute);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void timeChecks() throws Exception {
        SetMatchActivity set = open();
        // The suggested time arrives with the paper's data, so waiting for it means the screen's
        // load is done.
        idleUntil(() -> text(set, R.id.tv_time).equals("建议用时15min"));
        // an end time alone publishes now
        pick(set, R.id.tv_endtime, 1, 10, 0);
        // The publish time is shown only to the minute, so it is checked against the clock with a
        // two-minute margin rather than for equality.
        Date publish = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text(set, R.id.tv_publishtime));
        assertTrue(Math.abs(System.currentTimeMillis() - publish.getTime()) < 120_000);
        assertTrue(text(set, R.id.tv_endtime).endsWith(" 10:00"));

        // A publish time of day 0 at 00:00 is refused as earlier than now, and the refusal also
        // clears the end time chosen before.
        assertEquals("发布时间早于当前时间，修改一下吧", pick(set, R.id.tv_publishtime, 0, 0, 0));
        assertEquals("", text(set, R.id.tv_endtime));
        // Publish at day 1, 10:00 is accepted with no toast, and the end-time checks below are
        // measured from it.
        assertEquals(null, pick(set, R.id.tv_publishtime, 1, 10, 0));
        // An end at 9:00 is one hour before the 10:00 publish time and is refused.
        assertEquals("截至时间不能早于发布时间", pick(set, R.id.tv_endtime, 1, 9, 0));
        // 10:00 to 10:14 gives 14 minutes, one short of the 15-minute suggestion, so the end time
        // is refused and cleared.
        assertEquals("答题时间不足15分钟，修改一下吧", pick(set, R.id.tv_endtime, 1, 10, 14));
        assertEquals("", text(set, R.id.tv_endtime));
        // 10:00 to 10:15 is exactly 15 minutes and is accepted, so the limit is inclusive.
        assertEquals(null, pick(set, R.id.tv_endtime, 1, 10, 15));
        assertTrue(text(set, R.id.tv_endtime).endsWith(" 10:15"));
    }

    @Test
    public void classToggles_noClassNotSaved() {
        SetMatchActivity set = open();
        RecyclerView grid = find(set, R.id.rv_data_detail);
        idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        // The class grid is only shown after its title is clicked.
        click(set, R.id.layout_classTitle);
        layout(grid);
        TextView class1 = (TextView) grid.findViewHolderForAdapterPosition(0).itemView;
        int normal = set.getResources().getColor(R.color.set_class_text_normal);
        // Both classes are free for this paper, and the first one starts unselected.
        assertEquals(normal, class1.getCurrentTextColor());
        click(class1);
        layout(grid);
        assertEquals(set.getResources().getColor(R.color.set_class_text_selected),
                ((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());
        // A second click on the same class turns it back to the normal colour, so each click
        // toggles.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        layout(grid);
        assertEquals(normal, ((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());

        // Saving with no class selected shows the confirm dialog, then stops with the no-class
        // toast and leaves Save enabled.
        click(set, R.id.tv_save);
        TeacherTestSupport.answerDialog(R.id.confirm_button);
        assertEquals("未选择班级", ShadowToast.getTextOfLatestToast());
        assertTrue(find(set, R.id.tv_save).isEnabled());
    }

    @Test
    public void failedLoad_toastsInsteadOfCrashing_saveFindsNoClass() {
        TeacherTestSupport.openHome();
        TestPapersActivity page = TeacherTestSupport.openPaper("有理数期中复习", TestPapersActivity.class);
        // The base URL is changed after the paper page is open but before the settings screen
        // starts, so only the settings screen's requests fail.
        BaseUrlHolder.baseUrl = TeacherTestSupport.BASE + "gone/";
        click(page, R.id.base_tips_frame);
        SetMatchActivity set = startNext(SetMatchActivity.class);
        // A failed load shows the load-failed toast, and the screen stays open.
        assertEquals("加载失败", awaitToast());
        // nothing loaded: Save finds no class chosen
        click(set, R.id.tv_save);
        TeacherTestSupport.answerDialog(R.id.confirm_button);
        assertEquals("未选择班级", ShadowToast.getTextOfLatestToast());
        assertTrue(find(set, R.id.tv_save).isEnabled());
    }
}
