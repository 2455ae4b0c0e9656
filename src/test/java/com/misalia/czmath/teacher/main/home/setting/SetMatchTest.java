/*
 * Sets a match for the paper PA_SY_102 through the whole settings flow and follows it out to the
 * home list, the server's records and a student's match list. The test checks the back
 * confirmation, then class 2 being preselected, then the publish and end times and the save
 * confirmation. It then reads the saved match back from the server and signs in as the student s3
 * to find it. removeSetMatch runs after the test and takes the saved match out of the seeded match
 * array, so the test leaves no extra match in the seed data. rowOf reads one paper's class text
 * from the home list.
 */
package com.misalia.czmath.teacher.main.home.setting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misalia.czmath.R;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.PracticeTestSupport;
import com.misalia.czmath.teacher.main.TeacherTestSupport;
import com.misalia.czmath.teacher.main.home.testpaper.TestPapersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: set a match for a paper (times, classes, confirm, save); the home list and the students see it. */
@RunWith(RobolectricTestRunner.class)
public class SetMatchTest {

    @Test
    public void setMatch_savedAndShownOnHomeList() {
        TeacherTestSupport.openHome();
        click(TeacherTestSupport.openPaper("绝对值小测", TestPapersActivity.class), R.id.base_tips_frame);
        SetMatchActivity set = startNext(SetMatchActivity.class);
        // The suggested 10 minutes arriving shows the paper's data has loaded.
        idleUntil(() -> text(set, R.id.tv_time).equals("建议用时10min"));

        // back asks first
        set.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // answerDialog returns the dialog's message after pressing Cancel, so choosing not to give
        // up keeps the screen open.
        assertEquals("放弃设置测试？", TeacherTestSupport.answerDialog(R.id.cancel_button));
        assertFalse(set.isFinishing());

        // PA_SY_102 is already set for class 1 (not selectable), so class 2 is preselected
        click(set, R.id.layout_classTitle);
        RecyclerView grid = find(set, R.id.rv_data_detail);
        // Clicking the class title makes the grid visible.
        assertEquals(View.VISIBLE, grid.getVisibility());
        layout(grid);
        TextView class1 = (TextView) grid.findViewHolderForAdapterPosition(0).itemView;
        TextView class2 = (TextView) grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("初一(1)班", class1.getText().toString());
        // Class 1 already has this paper, so its cell is disabled and cannot be picked.
        assertFalse(class1.isEnabled());
        // Class 2 shows the selected colour without being clicked.
        assertEquals(set.getResources().getColor(R.color.set_class_text_selected), class2.getCurrentTextColor());

        // A 10:00 to 10:30 window gives 30 minutes, above the 10-minute suggestion.
        TeacherTestSupport.pickTime(set, R.id.tv_publishtime, 1, 10, 0);
        TeacherTestSupport.pickTime(set, R.id.tv_endtime, 1, 10, 30);
        assertTrue(text(set, R.id.tv_publishtime).endsWith(" 10:00"));
        assertTrue(text(set, R.id.tv_endtime).endsWith(" 10:30"));
        click(set, R.id.tv_save);
        // Save is disabled as soon as it is clicked, before the confirm dialog is answered.
        assertFalse(find(set, R.id.tv_save).isEnabled());
        assertEquals("一旦保存不可修改，立即保存且在设定时间发布？", TeacherTestSupport.answerDialog(R.id.confirm_button));
        // The success toast comes after the save request returns, and the screen then finishes.
        idleUntil(() -> ShadowToast.showedToast("设置成功"));
        assertTrue(set.isFinishing());

        // the stand-in keeps it: the home list reloads with both classes, class 2 has the match
        RecyclerView list = TeacherTestSupport.home(R.id.mRecyclerView);
        // The home list reloads by itself, and this paper's row now names both classes.
        idleUntil(() -> rowOf(list, "绝对值小测").equals("初一(1)班 初一(2)班"));
        // Among the matches stored for PA_SY_102, the loop keeps the one of class 0002002, which
        // is the match this save created for class 2.
        JsonObject match = null;
        for (JsonObject m : server().filter("matches", "paper_id", "PA_SY_102")) {
            match = m.get("class_no").getAsString().equals("0002002") ? m : match;
        }
        // The server stores the times with seconds, so each stored value is the shown
        // minute-precision time plus ":00".
        assertEquals(text(set, R.id.tv_publishtime) + ":00", match.get("starttime").getAsString());
        assertEquals(text(set, R.id.tv_endtime) + ":00", match.get("endtime").getAsString());

        // and s3 of that class finds it in the match list (on this device, once t1's account is forgotten)
        PrefsUtils.remove(set, ExtraKeys.spName, "username");
        PrefsUtils.remove(set, ExtraKeys.spName, "password");
        // Signing in as s3 starts the student main screen, whose match list should now hold two
        // entries.
        Activity student = loginAs("s3", "123456", "student.main.StudentMainActivity");
        RecyclerView matches = PracticeTestSupport.home(student).findViewById(R.id.rv_match);
        idleUntil(() -> matches.getAdapter().getItemCount() == 2);
        layout(matches);
        // The match saved here is the second row of the student's list.
        assertEquals("绝对值小测", ((TextView) matches.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tvTestpaperName)).getText().toString());
    }

    /** Takes the match set here out again, so other tests see the seed's matches. */
    @After
    public void removeSetMatch() {
        // An iterator is used so entries can be removed while walking the array; every match that
        // has a teacher_id field is dropped.
        Iterator<JsonElement> it = server().seedArray("matches").iterator();
        while (it.hasNext()) {
            if (it.next().getAsJsonObject().has("teacher_id")) {
                it.remove();
            }
        }
    }

    static String rowOf(RecyclerView list, String name) {
        layout(list);
        // A layout pass runs first so each position has a bound row to read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tv_testpaper_name)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.tv_testpaper_classname)).getText().toString();
            }
        }
        // An empty string means no row has that name yet, so idleUntil keeps waiting for the
        // reload.
        return "";
    }
}
