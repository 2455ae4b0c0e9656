package com.misalia.czmath.teacher.main.statistics;

import android.content.Intent;
import android.view.View;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.teacher.main.statistics.match.result.MatchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        PrefsUtils.remove(app(), ExtraKeys.emptyValue, ExtraKeys.cookie);
        click(in(tab, R.id.tv_title_toggle));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        StatisticsMatchBean.CompetitionListBean match = new StatisticsMatchBean.CompetitionListBean();
        match.setName("有理数单元测试");
        match.setPaper_id("PA_SY_101");
        match.setClass_no("0003024");
        MatchResultActivity result = Robolectric.buildActivity(MatchResultActivity.class,
                new Intent(app(), MatchResultActivity.class).putExtra("matchBean", match)).setup().get();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(result, R.id.tv_rightrate));
    }

    @Test
    public void sessionTakenElsewhere_toastsAndReturnsToLogin() {
        View tab = openStatistics();
        matchList(tab);
        nextStartedActivity();
        server().issueSession("t1_sy");
        pick(tab, R.id.tv_score, "初一下");
        assertEquals("您的账号已在别处登录，请重新登录", awaitToast());
        assertEquals("com.misalia.czmath.source.SourceActivity", nextStartedActivity().getComponent().getClassName());
    }
}
