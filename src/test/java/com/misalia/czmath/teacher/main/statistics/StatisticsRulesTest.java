/*
 * Checks how the statistics screens behave when their requests cannot succeed. With the session
 * cookie removed, the loading dialogs of the practice list and of a directly started result screen
 * must still close, and the result stays empty. A session issued again for the teacher must lead
 * to a toast and to the launch screen. With a broken base URL, both match loads toast a network
 * error. After the base URL is restored, detaching and reattaching the two fragments must leave
 * two level tabs in each rather than four.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.teacher.main.statistics.match.result.MatchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.teacher.main.statistics.StatsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Rules of the statistics screens and of their stand-in replies. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsRulesTest {

    @Test
    public void withoutSession_theLoadingDialogsStillClose() {
        View tab = openStatistics();
        matchList(tab);
        // Removing the saved cookie makes the next request go out without a session.
        PrefsUtils.remove(app(), ExtraKeys.spName, ExtraKeys.cookie);
        click(in(tab, R.id.tv_title_toggle));
        // Toggling to practice data starts a load; its dialog must already be closed once that
        // load has failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        StatisticsMatchBean.CompetitionListBean match = new StatisticsMatchBean.CompetitionListBean();
        match.setName("有理数单元测试");
        match.setPaper_id("PA_SY_101");
        match.setClass_no("0003024");
        // The result activity is started directly with a match bean of class 0003024 instead of
        // through the match list.
        MatchResultActivity result = Robolectric.buildActivity(MatchResultActivity.class,
                new Intent(app(), MatchResultActivity.class).putExtra("matchBean", match)).setup().get();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With no session nothing is loaded, so the right-rate text stays empty.
        assertEquals("", text(result, R.id.tv_rightrate));
    }

    @Test
    public void sessionTakenElsewhere_toastsAndReturnsToLogin() {
        View tab = openStatistics();
        matchList(tab);
        // Draining the activity started by the earlier sign-in means the next one read is the one
        // this failure starts.
        nextStartedActivity();
        // A new session for the same teacher makes the one the app holds out of date, so the next
        // request is refused.
        server().issueSession("t1_sy");
        pick(tab, R.id.tv_score, "初一下");
        assertEquals("您的账号已在别处登录，请重新登录", awaitToast());
        // After the toast, the app starts SourceActivity to sign in again.
        assertEquals("com.misalia.czmath.source.SourceActivity", nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadsToast_levelTabsNotDoubledWhenTheViewReturns() {
        View tab = openStatistics();
        matchList(tab);
        Bundle args = new Bundle();
        args.putString("classno", "0003024");
        // Both fragments are hosted in a plain FragmentActivity with the class number as an
        // argument, apart from the main screen.
        StatisticsMatchFragment matches = StatisticsMatchFragment.getInstance();
        StatisticsPracticeFragment practice = StatisticsPracticeFragment.getInstance();
        matches.setArguments(args);
        practice.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, matches)
                .add(android.R.id.content, practice).commitNow();
        // Each fragment builds two level tabs from its first load.
        idleUntil(() -> tabs(matches) == 2 && tabs(practice) == 2);

        // The gone/ path makes every following request fail, both the picker's reload and the
        // direct load below.
        BaseUrlHolder.baseUrl = BASE + "gone/";
        pick(tab, R.id.tv_score, "初一下");
        assertEquals("网络连接失败，请检查网络设置", awaitToast());
        // Clearing the toasts makes awaitToast wait for a new toast from the direct load, instead
        // of returning the one shown before.
        ShadowToast.reset();
        matches.loadPaperList("0003024");
        assertEquals("网络连接失败，请检查网络设置", awaitToast());

        BaseUrlHolder.baseUrl = BASE;
        // Detaching and reattaching destroys and recreates each fragment's view, which runs its
        // view setup again.
        host.getSupportFragmentManager().beginTransaction().detach(matches).detach(practice).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(matches).attach(practice).commitNow();
        idleUntil(() -> tabs(matches) > 0 && tabs(practice) > 0);
        // Each fragment still has two tabs, so rebuilding a view does not add the level tabs a
        // second time.
        assertEquals(Arrays.asList(2, 2), Arrays.asList(tabs(matches), tabs(practice)));
    }

    private static int tabs(Fragment fragment) {
        return ((TabLayout) fragment.getView().findViewById(R.id.tabLayout)).getTabCount();
    }
}
