/*
 * Checks the statistics tab's match list against fresh submissions and its practice list per
 * knowledge point. The first test reads the default pickers and rows, then changes level, type and
 * class and waits for each reload. The second test toggles to practice data, switches class, and
 * toggles back. Rows are compared as joined strings built by StatsTestSupport.rows from the ids
 * given.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misalia.czmath.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.teacher.main.statistics.StatsTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Jobs: the statistics tab's match statistics (pickers) and, toggled, its practice statistics. */
@RunWith(RobolectricTestRunner.class)
public class TeacherStatisticsTest {

    /**
     * The ids read for each match row: paper name, question count, submitted count, class size and
     * right rate.
     */
    static final int[] MATCH_ROW = {R.id.tv_papername, R.id.tv_questionnum, R.id.tv_testpaper_subnum,
            R.id.tv_testpaper_num, R.id.tv_rightrate};

    @Test
    public void matchStatistics_ofClassLevelAndType_fromSubmissions() {
        submitTwo();
        View tab = openStatistics();
        RecyclerView list = in(tab, R.id.matchList);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("初一(1)班", "初一上", "全部"),
                Arrays.asList(textIn(tab, R.id.tv_classname), textIn(tab, R.id.tv_score), textIn(tab, R.id.tv_papertype)));
        // The first match has 2 of 3 students submitted with 8 of 10 answers right (80%); the
        // second has no submissions, so 0 of 3 and 0%.
        assertEquals(Arrays.asList("有理数单元测试|试题数量:5|2|/3|80%", "绝对值小测|试题数量:3|0|/3|0%"),
                rows(list, MATCH_ROW));
        // The first match shows the ongoing marker and the second the finished marker.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_onway).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_over).getVisibility());

        pick(tab, R.id.tv_score, "初一下");
        idleUntil(() -> rows(list, MATCH_ROW).equals(Arrays.asList("整式与方程期中测试|试题数量:6|0|/3|0%")));
        pick(tab, R.id.tv_papertype, "单元测试");
        // No paper of this level has the unit-test type, so the empty view is shown instead of
        // rows.
        idleUntil(() -> in(tab, R.id.tvEmpty).getVisibility() == View.VISIBLE);

        pick(tab, R.id.tv_score, "初一上");
        pick(tab, R.id.tv_classname, "初一(2)班");
        // Class 2 has one student and no submissions, giving 0 of 1 and 0%; list.isShown waits
        // until the list has replaced the empty view.
        idleUntil(() -> list.isShown() && rows(list, MATCH_ROW).get(0).equals("有理数单元测试|试题数量:5|0|/1|0%"));
    }

    @Test
    public void practiceStatistics_perKnowledgePointOfTheClass() {
        View tab = openStatistics();
        matchList(tab);
        click(in(tab, R.id.tv_title_toggle));
        assertEquals("试炼数据", textIn(tab, R.id.tv_title_toggle));
        assertEquals(View.VISIBLE, in(tab, R.id.ivCup).getVisibility());
        RecyclerView list = in(tab, R.id.practiceList);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        int[] row = {R.id.tv_name, R.id.tv_mastered, R.id.tv_not_mastered, R.id.tv_not_done};
        // Each row gives mastered, not mastered and not done; for class 1 every row adds up to 3
        // students.
        assertEquals(Arrays.asList("有理数|1|0|2", "绝对值|0|1|2"), rows(list, row));

        pick(tab, R.id.tv_classname, "初一(2)班");
        // Class 2's rows add up to its one student.
        idleUntil(() -> rows(list, row).equals(Arrays.asList("有理数|1|0|0", "绝对值|0|0|1")));

        click(in(tab, R.id.tv_title_toggle));
        assertEquals("测试数据", textIn(tab, R.id.tv_title_toggle));
        idleUntil(() -> in(tab, R.id.matchList).isShown());
    }
}
