/*
 * Robolectric tests of the practice result screen: score, mastery label, the label and action of
 * its next-or-again button, the colors of the answer grid, and the analysis screen a cell opens.
 * Answers are first submitted with practise. The screen is then opened either through the answer
 * screen's callback or directly with openResult. One test points the static BaseUrlHolder.baseUrl
 * at a path that fails, to check the error toast.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.student.main.home.practice.analyze.PracticeAnalyzeActivity;
import com.misalia.czmath.student.main.home.practice.answer.PracticeAnswerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.student.main.PracticeTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PracticeResultTest {

    @Before
    @After
    public void fresh() {
        freshStudent();
    }

    /**
     * The button label is set only once the result has loaded, so waiting for it lets callers read
     * every field straight away.
     */
    private PracticeResultActivity openResult(String knowledgeId, String next) {
        Intent intent = new Intent(app(), PracticeResultActivity.class).putExtra("knowledge_id", knowledgeId)
                .putExtra("mlevelId", "1").putExtra("nextKnowledge_id", next);
        PracticeResultActivity result = Robolectric.buildActivity(PracticeResultActivity.class, intent).setup().get();
        idleUntil(() -> !text(result, R.id.tv_NextorAgain).isEmpty());
        return result;
    }

    /**
     * The grid must already be laid out, otherwise the view holder lookup returns null.
     */
    private static TextView cell(RecyclerView grid, int position) {
        return (TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_problem_index);
    }

    @Test
    public void theResultShowsTheScoredAnswersAndACellOpensItsAnalysis() throws Exception {
        PracticeAnswerActivity answer = startPractice(openPracticeGround(), 0);
        // Q101 and Q102 are right and Q103 is wrong, which gives +2, mastered, and a red third
        // cell only.
        pageCallsBack(answer, practise("1.1", "Q101:C,Q102:A,Q103:A"));
        PracticeResultActivity result = startNext(PracticeResultActivity.class);
        idleUntil(() -> !text(result, R.id.tv_NextorAgain).isEmpty());
        assertEquals("+2", text(result, R.id.tv_score));
        assertEquals("已掌握", text(result, R.id.tv_masterstate));
        assertEquals("挑战下一知识点", text(result, R.id.tv_NextorAgain));
        RecyclerView grid = find(result, R.id.mRecyclerView);
        layout(grid);
        assertEquals(3, grid.getAdapter().getItemCount());
        int red = result.getResources().getColor(R.color.red);
        assertNotEquals(red, cell(grid, 0).getCurrentTextColor());
        assertEquals(red, cell(grid, 2).getCurrentTextColor());

        // Cell 2 opens the analysis on the third of three questions; tv_prev steps back to the
        // second, which loads asynchronously.
        clickRow(grid, 2);
        PracticeAnalyzeActivity analyze = startNext(PracticeAnalyzeActivity.class);
        idleUntil(() -> !text(analyze, R.id.tv_analysis).isEmpty());
        assertEquals("第3题 / 共3题", text(analyze, R.id.tv_question_index));
        assertEquals("-3的相反数是（ ）", text(analyze, R.id.tv_content));
        assertEquals("你的答案：A", text(analyze, R.id.tv_my_answer));
        assertEquals("正确答案：B", text(analyze, R.id.tv_answer));
        click(analyze, R.id.tv_prev);
        idleUntil(() -> text(analyze, R.id.tv_content).startsWith("下列说法正确的是"));
        assertEquals("第2题 / 共3题", text(analyze, R.id.tv_question_index));

        // Once the point is mastered, the button only finishes the result screen and starts
        // nothing.
        click(result, R.id.tv_NextorAgain);
        assertTrue(result.isFinishing());
        assertNull(nextStartedActivity());
    }

    @Test
    public void aRunNotMasteredOffersToTryAgain() throws Exception {
        loginAsStudent();
        // Q102 answered B is wrong, leaving +1 and not mastered, so the button restarts practice
        // of 1.1 at the same level.
        practise("1.1", "Q101:C,Q102:B,Q103:A");
        PracticeResultActivity result = openResult("1.1", "1.2");
        assertEquals("+1", text(result, R.id.tv_score));
        assertEquals("未掌握", text(result, R.id.tv_masterstate));
        assertEquals("再试一次", text(result, R.id.tv_NextorAgain));
        click(result, R.id.tv_NextorAgain);
        Intent again = nextStartedActivity();
        assertEquals(PracticeAnswerActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1.1", again.getStringExtra("knowledge_id"));
        assertEquals("1", again.getStringExtra("mlevelId"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void aFailedLoadIsReported() {
        loginAsStudent();
        // The server answers this path with an error status and no body, and the screen reports it
        // with a toast.
        BaseUrlHolder.baseUrl = BASE + "gone/"; // an error status, with no body
        Robolectric.buildActivity(PracticeResultActivity.class,
                new Intent(app(), PracticeResultActivity.class).putExtra("knowledge_id", "1.1")).setup();
        assertEquals("网络错误，请稍后重试", awaitToast());
    }

    @Test
    public void afterTheLastKnowledgePointOfTheLevelTheChallengeEnds() throws Exception {
        loginAsStudent();
        // 1.2 is the last point of the level, so the server returns GameOver! as the next point,
        // and the button reads that the challenge is over.
        String next = practise("1.2", "Q104:B,Q105:C,Q106:C");
        assertEquals("GameOver!", next);
        PracticeResultActivity result = openResult("1.2", next);
        assertEquals("+3", text(result, R.id.tv_score));
        assertEquals("挑战结束", text(result, R.id.tv_NextorAgain));
    }
}
