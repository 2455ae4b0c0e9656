/*
 * Opens the practice detail of one knowledge point from the statistics tab and checks its counts
 * and name lists. The test waits for the match list, toggles to the practice list, then opens its
 * second row, 绝对值. The counts are three buckets: not submitted, not mastered and mastered.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misalia.czmath.R;
import com.misalia.czmath.teacher.main.statistics.practice.detail.PracticeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.teacher.main.statistics.StatsTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Job: a knowledge point's practice detail for the class, counts and names. */
@RunWith(RobolectricTestRunner.class)
public class PracticeDetailTest {

    @Test
    public void practiceRow_opensCountsAndNamesOfThePoint() {
        View tab = openStatistics();
        matchList(tab);
        // The toggle swaps the tab from match statistics to practice statistics.
        click(in(tab, R.id.tv_title_toggle));
        RecyclerView list = in(tab, R.id.practiceList);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 1);
        PracticeDetailActivity detail = startNext(PracticeDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_masternum).length() > 0);
        // 2 not submitted, 1 not mastered and 0 mastered add up to the class's 3 students.
        assertEquals(Arrays.asList("绝对值", "2人", "1人", "0人"), Arrays.asList(text(detail, R.id.text_toolbar_title),
                text(detail, R.id.tv_nosubmitnum), text(detail, R.id.tv_nomasternum), text(detail, R.id.tv_masternum)));
        assertEquals(Arrays.asList("张小明", "陈过期"), rows(find(detail, R.id.mRv_nosumit), R.id.tv_stuname));
        assertEquals(Collections.singletonList("李小红"), rows(find(detail, R.id.mRv_nomaster), R.id.tv_stuname));
        // The mastered bucket is empty, matching its count of 0.
        assertEquals(0, ((RecyclerView) find(detail, R.id.mRv_master)).getAdapter().getItemCount());
    }
}
