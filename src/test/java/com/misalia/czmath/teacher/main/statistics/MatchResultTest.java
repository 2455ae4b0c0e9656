/*
 * Checks the result screens of the match on 有理数单元测试, built from two fresh submissions. The setup
 * makes those submissions, opens the statistics tab and starts the result activity from the first
 * match row. The first test reads the summary, the per-point question rates and one question's
 * detail, then the honour tab. The second test opens one student from the honour tab and checks
 * the time and rate summary and the answer grid. It then opens the analysis of the wrong answers,
 * of all answers and of one question, each through the analysis helper.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misalia.czmath.R;
import com.misalia.czmath.teacher.main.statistics.match.result.MatchResultActivity;
import com.misalia.czmath.teacher.main.statistics.match.result.analyze.ProblemAnalyzeActivity;
import com.misalia.czmath.teacher.main.statistics.match.result.detail.each.EachDetailActivity;
import com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each.EachStudentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.teacher.main.statistics.StatsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs: a match's result (two tabs, one question), one student's detail and its analyses. */
@RunWith(RobolectricTestRunner.class)
public class MatchResultTest {

    /**
     * Set by the setup method before each test, so both tests start on the same result screen.
     */
    private MatchResultActivity result;

    @Before
    public void openResult() {
        // Submitting first is required, because the statistics are computed from these two
        // submissions.
        submitTwo();
        View tab = openStatistics();
        RecyclerView list = in(tab, R.id.matchList);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the match of 有理数单元测试, the paper that submitTwo answered.
        clickRow(list, 0);
        result = startNext(MatchResultActivity.class);
    }

    @Test
    public void matchResult_testResultAndHonourTabs_questionOpensItsResult() {
        assertEquals("有理数单元测试", text(result, R.id.text_toolbar_title));
        // The counts are read only after the loading dialog closes.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Worked numbers: 2 of the class's 3 students submitted, 8 of 10 answers are right (5 +
        // 3), giving 80%, and (200 + 300) / 2 = 250 s is shown as 04分10秒.
        assertEquals(Arrays.asList("2", "/3", "80%", "04分10秒"), Arrays.asList(text(result, R.id.tv_testpaper_subnum),
                text(result, R.id.tv_testpaper_num), text(result, R.id.tv_rightrate), text(result, R.id.tv_avgtime)));
        RecyclerView points = find(result, R.id.know_point_list);
        assertEquals(Arrays.asList("有理数", "绝对值"), rows(points, R.id.tv_knowpointname));
        // Each knowledge point row holds its own nested list of questions, and the first point
        // covers Q101 to Q103.
        RecyclerView questions = points.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_knowpoint_detail);
        // Q103 was answered right by one of the two students, hence 50%.
        assertEquals(Arrays.asList("1.|100%", "2.|100%", "3.|50%"),
                rows(questions, R.id.tv_problem_index, R.id.tv_accuracy));

        clickRow(questions, 2);
        EachDetailActivity question = startNext(EachDetailActivity.class);
        // The detail names the point, the question's number within it, the point's question count
        // and the same 50% rate.
        assertEquals(Arrays.asList("有理数", "第3题", "本知识点共3题", "50%"), Arrays.asList(text(question, R.id.text_toolbar_title),
                text(question, R.id.tv_question), text(question, R.id.tv_point_num), text(question, R.id.tv_accuracy)));

        ((ViewPager) find(result, R.id.mViewPager)).setCurrentItem(1);
        RecyclerView honour = find(result, R.id.mRecyclerView);
        // The ranking text is blank in both rows; 李小红's 60% is 3 of 5 answers right.
        assertEquals(Arrays.asList("|张小明|正确率：100%", "|李小红|正确率：60%"),
                rows(honour, R.id.tv_ranking, R.id.tv_name, R.id.tv_accuracy));
        // The second row shows its ranking as an image instead.
        assertEquals(View.VISIBLE, honour.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_ranking).getVisibility());
    }

    @Test
    public void studentDetail_timeRateGrid_analysesOfAllWrongAndOneQuestion() {
        ((ViewPager) find(result, R.id.mViewPager)).setCurrentItem(1);
        RecyclerView honour = find(result, R.id.mRecyclerView);
        idleUntil(() -> honour.getAdapter().getItemCount() == 2);
        // Row 1 is 李小红, who has two wrong answers to analyse.
        clickRow(honour, 1);
        EachStudentDetailActivity student = startNext(EachStudentDetailActivity.class);
        // The right-rate text filling in shows the student's data has loaded.
        idleUntil(() -> text(student, R.id.tv_right).length() > 0);
        // 300 s of answering time is shown as 05分00秒.
        assertEquals(Arrays.asList("李小红", "60%", "05分00秒"), Arrays.asList(text(student, R.id.text_toolbar_title),
                text(student, R.id.tv_right), text(student, R.id.tv_totaltime)));
        RecyclerView grid = find(student, R.id.problem_list);
        layout(grid);
        assertEquals(5, grid.getAdapter().getItemCount());
        // The third cell, Q103, was answered wrong and is drawn in this red.
        assertEquals(0xFFC62828, ((android.widget.TextView) grid.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_problem_index)).getCurrentTextColor());

        // The wrong-answer analysis lists only Q103 and Q105, which were left wrong or blank.
        click(student, R.id.tv_wronganalyze);
        assertEquals(Arrays.asList("第3题  错误", "第5题  错误"), analysis(R.id.tv_index));
        click(student, R.id.tv_allanalyze);
        assertEquals(5, analysis(R.id.tv_index).size());
        // Clicking a grid cell opens the analysis of that one question, Q104.
        clickRow(grid, 3);
        // The question text itself contains "|-5|", so this joined row holds more "|" marks than
        // it has fields.
        assertEquals(Arrays.asList("第4题  正确|"
                        + "|-5|的值是（ ）\nA. -5\nB. 5\nC. 1/5\nD. 0|正确答案: B    学生答案: B|解析: 负数的绝对值是它的相反数，|-5|=5。"),
                analysis(R.id.tv_index, R.id.tv_question, R.id.tv_answer, R.id.tv_analysis));
    }

    /** Opens the analysis the student screen asked for and returns its rows. */
    private static java.util.List<String> analysis(int... ids) {
        // Each button or cell click starts a new analysis activity, which is taken here as the
        // next one started.
        ProblemAnalyzeActivity analyze = startNext(ProblemAnalyzeActivity.class);
        RecyclerView list = find(analyze, R.id.rv_analyze);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Once rows have arrived, the empty-state view must not be showing.
        assertFalse(find(analyze, R.id.tv_empty).isShown());
        return rows(list, ids);
    }
}
