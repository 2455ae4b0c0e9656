package com.misalia.czmath.student.main.home.practice.watchvideo;

import android.content.Intent;

import com.google.gson.Gson;
import com.misalia.czmath.R;
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.student.main.home.practice.answer.PracticeAnswerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Set;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.student.main.PracticeTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoTest {

    @Before
    public void signIn() {
        signInStudent();
        freshStudent();
    }

    @Test
    public void theVideoPlaysToTheEndAndIsReportedWatched() throws Exception {
        PracticePaperBean.DataBean.KnowledgePointListBean point = new Gson().fromJson(
                "{name:'有理数',knowledge_id:'1.1',videoId:1,description:'正数、负数和零统称有理数。'}",
                PracticePaperBean.DataBean.KnowledgePointListBean.class);
        Intent intent = new Intent(app(), WatchVideoActivity.class).putExtra("knowledgePoint", point).putExtra("mlevelId", "1");
        WatchVideoActivity video = Robolectric.buildActivity(WatchVideoActivity.class, intent).setup().get();
        assertEquals("有理数", text(video, R.id.toolbar_title));
        assertEquals("正数、负数和零统称有理数。", text(video, R.id.tvDesc));

        playUntil(() -> {
            Set<String> now = server().<java.util.Map<String, Set<String>>>store("practiceVideos", HashMap::new).get("s1_sy");
            return now != null && now.contains("1.1");
        });

        click(video, R.id.btTest);
        Intent practice = nextStartedActivity();
        assertEquals(PracticeAnswerActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("1.1", practice.getStringExtra("knowledge_id"));
        assertEquals("1", practice.getStringExtra("mlevelId"));
    }
}
