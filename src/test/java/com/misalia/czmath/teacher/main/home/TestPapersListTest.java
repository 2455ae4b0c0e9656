/*
 * Checks the teacher home tab's paper list and how a stale session is handled on a fresh start.
 * The first test waits for the list under the default level and type, then narrows it through the
 * type picker and switches the level picker, waiting each time for the reloaded rows. The second
 * test stores a bad cookie and rebuilds the main screen, which must finish with a blocking toast.
 * rows flattens each list row into one string so whole rows can be compared at once, and rowText
 * reads one TextView of a row.
 */
package com.misalia.czmath.teacher.main.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.teacher.main.TeacherMainActivity;
import com.misalia.czmath.teacher.main.TeacherTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: the home tab lists the test papers of a level and a type, with their classes or as unused. */
@RunWith(RobolectricTestRunner.class)
public class TestPapersListTest {

    @Test
    public void listsPapersOfLevelAndType_pickersReload() {
        Activity main = TeacherTestSupport.openHome();
        RecyclerView list = TeacherTestSupport.home(R.id.mRecyclerView);
        // Loading is asynchronous, so the test idles until all three papers of the default level
        // are bound.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // The pickers start at the first level and at the all-types option.
        assertEquals("初一上", TeacherTestSupport.homeText(R.id.tv_score));
        assertEquals("全部", TeacherTestSupport.homeText(R.id.tv_papertype));
        List<String> rows = rows(list);
        // startsWith is used because the class list of a used paper may go on past the two classes
        // named here.
        assertTrue(rows.get(0), rows.get(0).startsWith("有理数单元测试|试题数量:5|初一(1)班 初一(2)班"));
        assertTrue(rows.get(2), rows.get(2).equals("有理数期中复习|试题数量:3|未使用"));

        // Picking a type reloads the list; only the one mid-term paper of this level stays, and it
        // is the unused row from before.
        click(TeacherTestSupport.home(R.id.tv_papertype));
        TeacherTestSupport.pickOption(main, "期中测试");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("有理数期中复习|试题数量:3|未使用", rows(list).get(0));

        // Changing the level keeps the type picked above and reloads the list with the other
        // level's paper.
        click(TeacherTestSupport.home(R.id.tv_score));
        TeacherTestSupport.pickOption(main, "初一下");
        idleUntil(() -> rows(list).get(0).startsWith("整式与方程期中测试|试题数量:6|初一(1)班"));
    }

    @Test
    public void staleSession_firstLoadRestartsAtLogin() {
        TeacherMainActivity main = TeacherTestSupport.openHome();
        // The stale value replaces the session saved by openHome, so the next screen starts with a
        // cookie the server does not accept.
        PrefsUtils.put(main, ExtraKeys.spName, ExtraKeys.cookie, "JSESSIONID=stale");
        // A second activity is built from the same intent so its first load runs with the stale
        // cookie.
        TeacherMainActivity again = Robolectric.buildActivity(TeacherMainActivity.class, main.getIntent()).setup().get();
        // The activity ends itself once that first load is refused, and the account_blocking toast
        // tells the user why.
        idleUntil(again::isFinishing);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.account_blocking)));
    }

    /** Each row as "name|count|classes" (or "|未使用" for an unused paper). */
    static List<String> rows(RecyclerView list) {
        // A layout pass is needed first, so every adapter position has a bound view holder to
        // read.
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            View classes = row.findViewById(R.id.tv_testpaper_classname);
            // A used paper shows its class names; an unused one hides that view and shows the
            // using-state text instead, so exactly one of the two ends the row.
            rows.add(rowText(row, R.id.tv_testpaper_name) + "|" + rowText(row, R.id.tv_testpaper_num) + "|"
                    + (classes.getVisibility() == View.VISIBLE ? rowText(row, R.id.tv_testpaper_classname)
                    : rowText(row, R.id.tv_using_state)));
        }
        return rows;
    }

    static String rowText(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
