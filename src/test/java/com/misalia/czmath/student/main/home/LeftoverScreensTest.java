package com.misalia.czmath.student.main.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.student.main.home.practice.achievecharts.AchieveChartsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.student.main.PracticeTestSupport.*;
import static org.junit.Assert.*;

/** Screens of an older version that nothing starts: they open when started directly. */
@RunWith(RobolectricTestRunner.class)
public class LeftoverScreensTest {

    @Before
    public void signIn() {
        freshStudent();
        loginAsStudent();
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static int tabs(View root) {
        return ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount();
    }

    @Test
    public void achieveChartsShowTheClassRanking() {
        AchieveChartsActivity charts = Robolectric.buildActivity(AchieveChartsActivity.class).setup().get();
        idleUntil(() -> "李小红".equals(text(charts, R.id.tv_first_name)));
        assertEquals(3, ((TabLayout) find(charts, R.id.tabLayout)).getTabCount());
        assertEquals("4", text(charts, R.id.tv_first_starNum));
        assertEquals("未上榜", text(charts, R.id.tv_my_ranking));
    }

    @Test
    public void theLevelTabsOfPracticeAndMatchesOpen() {
        FragmentActivity practice = host(new PracticeFragment());
        idleUntil(() -> tabs(practice.findViewById(android.R.id.content)) == 2);
        idleUntil(() -> "2".equals(text(practice, R.id.tv_allNum)));
        assertEquals("0", text(practice, R.id.tv_masterNum));
        RecyclerView list = find(practice, R.id.recyclerView);
        layout(list);
        assertEquals("有理数", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_papername)).getText().toString());

        FragmentActivity matches = host(new MatchFragment());
        idleUntil(() -> tabs(matches.findViewById(android.R.id.content)) == 2);
    }
}
