/*
 * Robolectric test that opens the first knowledge point's video from the practice ground list and
 * plays it to the end. It then checks that the home row and the learning summary show it watched,
 * and that the video screen's test button starts practice of that point at level 1.
 */
package com.misalia.czmath.student.main.home.practice.watchvideo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.student.main.home.practice.answer.PracticeAnswerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.student.main.PracticeTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoTest {

    @Before
    @After
    public void fresh() {
        freshStudent();
    }

    @Test
    public void theVideoPlaysToTheEndAndTheListShowsItWatched() throws Exception {
        Activity main = openPracticeGround();
        // homeRow returns a child view of row 0 of the home practice list, here its watch-video
        // area.
        click(homeRow(main, R.id.rv_practice, 0, R.id.ll_watchvideo));
        WatchVideoActivity video = startNext(WatchVideoActivity.class);
        assertEquals("有理数", text(video, R.id.toolbar_title));
        assertEquals("正数、负数和零统称有理数，学会把数分类。", text(video, R.id.tvDesc));

        // played by ExoPlayer to its end, reported, and the home list reloaded
        playUntil(() -> homeRow(main, R.id.rv_practice, 0, R.id.iv_videostate).getVisibility() == View.VISIBLE);
        // One of the two videos now counts as watched, while mastered points stay at 0.
        assertEquals("知识点掌握0/2  已观看视频1/2",
                ((TextView) home(main).findViewById(R.id.tv_learning)).getText().toString());

        click(video, R.id.btTest);
        Intent practice = nextStartedActivity();
        assertEquals(PracticeAnswerActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("1.1", practice.getStringExtra("knowledge_id"));
        assertEquals("1", practice.getStringExtra("mlevelId"));
    }
}
