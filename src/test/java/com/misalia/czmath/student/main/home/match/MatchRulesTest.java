/*
 * Checks the rules of sitting a match. The countdown is cut to the match's end, warns at five
 * minutes and submits at zero. A match already past its end is submitted at the first tick and
 * refused, the honour list numbers rows from one, and a submit with unanswered questions asks
 * first. RxJava's computation scheduler is replaced by a TestScheduler, so the countdown moves
 * only when a test advances it.
 */
package com.misalia.czmath.student.main.home.match;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.misalia.czmath.R;
import com.misalia.czmath.beans.HonorChartsBean;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.student.main.home.match.answer.MatchAnswerActivity;
import com.misalia.czmath.student.main.home.match.answercard.AnswerCardActivity;
import com.misalia.czmath.student.main.home.match.answerresult.AnswerResultActivity;
import com.misalia.czmath.student.main.home.match.answerresult.thecharts.HonorChartsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules of sitting a match: the countdown, unanswered questions, scoring and the ranking. */
@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {

    /**
     * Virtual clock; nothing ticks until advanceTimeBy is called.
     */
    final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        MatchTestSupport.clearSubmissions();
        // Every request for the computation scheduler returns this clock, so the countdown's timer
        // runs on it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so this handler does not carry into other test classes.
        RxJavaPlugins.reset();
    }

    static String title(MatchAnswerActivity answer) {
        return text(answer, R.id.tv_title);
    }

    @Test
    public void countdown_isCutToTheMatchEndWarnsAtFiveMinutesAndSubmitsAtZero() {
        JsonArray matches = server().seedArray("matches");
        long now = System.currentTimeMillis();
        // Adds a schedule that began a minute ago and ends in eight minutes, so fewer than 30
        // minutes remain and the timer starts at or below 480 s.
        matches.add(StandInServer.obj("paper_id", "PA_SY_201", "class_no", "0003024", "class_name", "初一(1)班",
                "starttime", StandInServer.formatTime(now - 60_000), "endtime", StandInServer.formatTime(now + 480_000)));
        try {
            MatchAnswerActivity answer = MatchTestSupport.openFromHome(StudentMatchTest.NOT_OPEN, MatchAnswerActivity.class);
            assertEquals("距离测试截止时间不足30分钟", ShadowToast.getTextOfLatestToast());
            String start = title(answer);
            // Title is mm:ss; for example "07:59" gives 7*60+59 = 479 seconds.
            int total = Integer.parseInt(start.substring(0, 2)) * 60 + Integer.parseInt(start.substring(3));
            assertTrue(start, total > 300 && total <= 480);
            MatchTestSupport.page(answer, "ans={textNum:'Q201',testAns:'A'}");
            // With total 479, this advances 180 s, which is enough for the tick that brings the
            // display to 300 s, shown as 05:00 together with the five-minute toast.
            clock.advanceTimeBy(total - 300 + 1, TimeUnit.SECONDS); // tick n comes at n + 1 s
            idle();
            assertEquals("05:00", title(answer));
            assertEquals("距离结束作答不足5分钟", ShadowToast.getTextOfLatestToast());
            // The remaining 300 s run the timer to zero, which submits on its own and finishes the
            // screen.
            clock.advanceTimeBy(300, TimeUnit.SECONDS);
            idleUntil(answer::isFinishing);
            startNext(AnswerResultActivity.class);
            // Only Q201 was answered; the other slots are empty, each followed by ';'.
            assertEquals("A;;;;;;", MatchTestSupport.answersOf(MatchTestSupport.submissions().get(0)));
            // The recorded time equals the countdown's starting total.
            assertEquals(total, MatchTestSupport.submissions().get(0).get("all_time").getAsInt());
        } finally {
            matches.remove(matches.size() - 1);
        }
    }

    @Test
    public void aMatchPastItsEnd_isSubmittedAtTheFirstTick() {
        loginAsStudent();
        MatchBean.CompetitionListBean closed = new Gson().fromJson(StandInServer.obj("paper_id", "PA_SY_102", "name", StudentMatchTest.CLOSED,
                "question_num", 3, "flag", 1, "time", 10, "endtime", StandInServer.formatTime(System.currentTimeMillis() - 60_000)), MatchBean.CompetitionListBean.class);
        MatchAnswerActivity answer = Robolectric.buildActivity(MatchAnswerActivity.class,
                new Intent(app(), MatchAnswerActivity.class).putExtra("competitionBean", closed)).setup().get();
        assertEquals("00:00", title(answer));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // The refusal toast shows the submission was sent at the first tick and rejected.
        idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast())); // sent, and refused: the match is over
    }

    @Test
    public void theHonourListNumbersTheFourthRowFour() {
        HonorChartsAdapter adapter = new HonorChartsAdapter(app());
        adapter.setRecords(Arrays.asList(new HonorChartsBean.AnswerRecordBean(), new HonorChartsBean.AnswerRecordBean(),
                new HonorChartsBean.AnswerRecordBean(), new HonorChartsBean.AnswerRecordBean()));
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(adapter);
        layout(list);
        // Four empty records; the fourth row, at position 3, must read "4".
        assertEquals("4", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_ranking)).getText().toString());
    }

    @Test
    public void submitWithUnansweredQuestions_asksFirst() {
        MatchAnswerActivity answer = MatchTestSupport.openFromHome(StudentMatchTest.OPEN, MatchAnswerActivity.class);
        MatchTestSupport.page(answer, "ans={textNum:'Q101',testAns:'C'}");
        // Answering Q101 twice leaves one answer, the later D.
        MatchTestSupport.page(answer, "ans={textNum:'Q101',testAns:'D'}"); // a changed answer stays one answer
        MatchTestSupport.page(answer, "ansSubmit");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The unanswered-question dialog holds the submission until it is confirmed, so nothing is
        // stored yet.
        assertTrue(MatchTestSupport.submissions().isEmpty());

        click(answer, R.id.tv_answercard);
        AnswerCardActivity card = startNext(AnswerCardActivity.class);
        idleUntil(() -> ((RecyclerView) find(card, R.id.mRecyclerView)).getAdapter().getItemCount() == 5);
        click(card, R.id.tv_submit);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findByText(dialog, "您还有题目未作答，确定提交?") != null);
        click(dialog.findViewById(R.id.confirm_button));
        idleUntil(card::isFinishing);
        // Five slots, D followed by four empty ones, and a correct rate of 0.
        assertEquals("D;;;;;", MatchTestSupport.answersOf(MatchTestSupport.submissions().get(0)));
        assertEquals(0, MatchTestSupport.submissions().get(0).get("correct_rate").getAsInt());
    }
}
