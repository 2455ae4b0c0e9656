/*
 * Robolectric tests of the student match flow, starting from the home match list: answering in the
 * WebView page, the answer card, submitting and scoring, the result screen with its ranking and
 * analysis, and matches that are closed or not yet open. Each test reaches its screen through
 * MatchTestSupport.openFromHome, which taps the row with the given title. The page's messages to
 * the app are fed in through MatchTestSupport.page. Stored submissions are the shared state: they
 * are wiped before each test, and the result test seeds its own with submitAs.
 */
package com.misalia.czmath.student.main.home.match;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.student.main.home.match.analyze.ProblemAnalyzeActivity;
import com.misalia.czmath.student.main.home.match.analyze.TestPaperActivity;
import com.misalia.czmath.student.main.home.match.answer.MatchAnswerActivity;
import com.misalia.czmath.student.main.home.match.answercard.AnswerCardActivity;
import com.misalia.czmath.student.main.home.match.answerresult.AnswerResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;



import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's match jobs, logged in as s1 (class 0003024), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudentMatchTest {

    /**
     * These titles are what the helpers use to find rows on the home list, so each must equal the
     * row text the server returns for that paper.
     */
    static final String OPEN = "有理数单元测试";     // PA_SY_101: Q101..Q105, answers C A B ? ?
    static final String CLOSED = "绝对值小测";        // PA_SY_102: ended yesterday
    static final String NOT_OPEN = "整式与方程期中测试"; // PA_SY_201: opens tomorrow

    /**
     * The submit test reads submissions().get(0) as its own entry, and the result test expects
     * exactly two ranking rows, so entries left by an earlier test would break both.
     */
    @Before
    public void clearMatchData() {
        MatchTestSupport.clearSubmissions();
    }

    @Test
    public void sitMatch_pageCallbacksRecordAnswersAndToggleToolbar() {
        MatchAnswerActivity answer = MatchTestSupport.openFromHome(OPEN, MatchAnswerActivity.class);
        WebView web = find(answer, R.id.mWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("stu-match.html?" + MatchTestSupport.cookie()));
        // The shadow WebView runs no page, so the test fires onPageFinished itself; the screen
        // reacts by handing the paper id to the page through evaluated JavaScript.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("javascript:and_paperid('PA_SY_101')", shadowOf(web).getLastEvaluatedJavascript());

        // One answered question is enough here; the answer card test checks that such answers are
        // recorded.
        MatchTestSupport.page(answer, "ans={textNum:'Q101',testAns:'A'}");
        MatchTestSupport.page(answer, "hidetoobar");
        assertEquals(View.GONE, find(answer, R.id.toolbar).getVisibility());
        MatchTestSupport.page(answer, "opentoobar");
        assertEquals(View.VISIBLE, find(answer, R.id.toolbar).getVisibility());

        // With questions still open, the back key brings up a confirmation dialog instead of
        // leaving.
        answer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你未完成答题，确定要离开么?") != null);
    }

    @Test
    public void answerCard_showsAnsweredCellsAndReturnsToTheQuestion() throws Exception {
        MatchAnswerActivity answer = MatchTestSupport.openFromHome(OPEN, MatchAnswerActivity.class);
        MatchTestSupport.page(answer, "ans={textNum:'Q102',testAns:'A'}");
        click(answer, R.id.tv_answercard);
        AnswerCardActivity card = startNext(AnswerCardActivity.class);
        RecyclerView grid = find(card, R.id.mRecyclerView);
        // The card fills its grid asynchronously, so the test waits for all five questions, Q101
        // to Q105.
        idleUntil(() -> grid.getAdapter().getItemCount() == 5);
        assertEquals("已作答：1/5", text(card, R.id.tv_doneNum));
        // Without a layout pass, findViewHolderForAdapterPosition returns null for every position.
        layout(grid);
        // Positions are zero-based, so position 1 is Q102, the answered one, and position 2 is
        // Q103, not yet answered.
        TextView answered = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_problem_index);
        TextView open = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_problem_index);
        assertEquals(R.drawable.answercard_bg_selected, shadowOf(answered.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.answercard_bg_normal, shadowOf(open.getBackground()).getCreatedFromResId());

        // Tapping a cell sends an intent back to the answer screen carrying the question id;
        // adapter position 2 maps to Q103.
        clickRow(grid, 2);
        Intent back = nextStartedActivity();
        assertEquals("Q103", back.getStringExtra("question_id"));
        // singleTask means the running answer screen gets this intent in onNewIntent instead of a
        // new copy being created; Robolectric does not deliver it by itself, so the next line
        // passes it through the controller.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        MatchTestSupport.lastController.newIntent(back);
        WebView web = find(answer, R.id.mWebView);
        assertEquals("javascript:andGoTopic('Q103')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void submit_isScoredStoredRefreshesHomeAndOpensTheResult() {
        MatchAnswerActivity answer = MatchTestSupport.openFromHome(OPEN, MatchAnswerActivity.class);
        // Against the key C, A, B for Q101 to Q103, the first two answers are right and Q103's D
        // is wrong; with 2 right out of 5, the home rate works out to 2/5 = 40%.
        for (String[] a : new String[][]{{"Q101", "C"}, {"Q102", "A"}, {"Q103", "D"}, {"Q104", "A"}, {"Q105", "A"}}) {
            MatchTestSupport.page(answer, "ans={textNum:'" + a[0] + "',testAns:'" + a[1] + "'}");
        }
        MatchTestSupport.page(answer, "ansSubmit");
        idleUntil(answer::isFinishing);
        AnswerResultActivity result = startNext(AnswerResultActivity.class);
        assertEquals(OPEN, text(result, R.id.tv_title));
        // Answers are stored in question order, each followed by a semicolon, including the last.
        assertEquals("C;A;D;A;A;", MatchTestSupport.answersOf(MatchTestSupport.submissions().get(0)));
        RecyclerView home = find(MatchTestSupport.home, R.id.rv_match); // refreshed: 2 of 5 right
        // The home list reloads asynchronously after the submit, so the test waits for the new
        // rate.
        idleUntil(() -> "40%".equals(((TextView) MatchTestSupport.row(home, OPEN).findViewById(R.id.tvRightrate)).getText().toString()));
    }

    @Test
    public void matchResult_showsRateGridRankingAndOpensTheAnalysis() {
        // The other student scores 3 of 5 and the signed-in student 1 of 5; the rate shown on the
        // result screen is the signed-in student's, 1/5 = 20%.
        MatchTestSupport.submitAs("s2_sy", "C;A;B;;;");                 // 3 of 5
        MatchTestSupport.submitAs("s1_sy", "C;B;;;;");                  // 1 of 5
        AnswerResultActivity result = MatchTestSupport.openFromHome(OPEN, AnswerResultActivity.class);
        // Fields are read only after the loading dialog has closed.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("20%", text(result, R.id.tv_rightRate));
        assertEquals("05分00秒", text(result, R.id.tv_avgtime));
        RecyclerView grid = find(result, R.id.recycler_view);
        layout(grid);
        // Position 1 is Q102, where the stored answer B differs from the key's A, so its cell uses
        // the failed background.
        TextView wrong = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_problem_index);
        assertEquals(R.drawable.tv_problem_failed, shadowOf(wrong.getBackground()).getCreatedFromResId());

        ((ViewPager) find(result, R.id.view_pager)).setCurrentItem(1);
        // The second pager page, the ranking, is filled only after the looper runs.
        idle();
        RecyclerView ranking = find(result, R.id.recyclerView);
        layout(ranking);
        // Two submitters give two rows, the higher score first; the signed-in student's row shows
        // 我 in its rank field.
        assertEquals(2, ranking.getAdapter().getItemCount());
        assertEquals("李小红", ((TextView) ranking.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("我", ((TextView) ranking.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ranking)).getText().toString());

        // The analysis screen lists only the tapped question, with the student's answer marked
        // wrong and its explanation.
        clickRow(grid, 1);
        ProblemAnalyzeActivity analyze = startNext(ProblemAnalyzeActivity.class);
        LinearLayout questions = find(analyze, R.id.ll_questions);
        idleUntil(() -> questions.getChildCount() == 1);
        String shown = ((TextView) questions.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.startsWith("2. 下列说法正确的是") && shown.contains("你的答案：B（错误）") && shown.contains("解析：0既不是正数"));

        // Confirming "practice again" finishes the result screen and switches the home screen to
        // the practice ground.
        click(result, R.id.tv_practiceAgain);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.confirm_button));
        assertTrue(result.isFinishing());
        assertEquals("试炼场", text(MatchTestSupport.home, R.id.tv_title_toggle)); // the practice ground, my practice on
        click(find(MatchTestSupport.home, R.id.ll_mypractice)); // the next tap turns my practice off
        assertEquals(View.VISIBLE, find(MatchTestSupport.home, R.id.tv_score).getVisibility());
    }

    @Test
    public void closedMatch_opensThePaperAndANotOpenMatchNothing() {
        // A match that has not opened yet starts no screen, so openFromHome returns null.
        assertNull(MatchTestSupport.openFromHome(NOT_OPEN, null));
        // A closed match opens the read-only paper, which shows each question with its correct
        // answer.
        click(MatchTestSupport.row(find(MatchTestSupport.home, R.id.rv_match), CLOSED));
        TestPaperActivity paper = startNext(TestPaperActivity.class);
        LinearLayout questions = find(paper, R.id.ll_questions);
        idleUntil(() -> questions.getChildCount() == 3);
        assertTrue(((TextView) questions.getChildAt(0)).getText().toString().contains("正确答案："));
    }
}
