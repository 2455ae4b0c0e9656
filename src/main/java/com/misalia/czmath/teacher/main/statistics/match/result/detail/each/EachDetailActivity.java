package com.misalia.czmath.teacher.main.statistics.match.result.detail.each;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.MatchDetailBean;

/**
 * One question of a match's result for the class: opened from a question row of a knowledge point
 * with that row ("knowledgeBean") and the number of questions of the point ("paperNum").
 */
public class EachDetailActivity extends ToolbarActivity {
    private Toolbar toolbar;

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_each_detail);
        toolbar = findViewById(R.id.toolbar);
        MatchDetailBean.KnowledgeResult result = getIntent().getParcelableExtra("knowledgeBean");
        int paperNum = getIntent().getIntExtra("paperNum", 0);
        setToolbarTitle(result.getKnowledgeName());

        ((TextView) findViewById(R.id.tv_question)).setText("第" + result.getQuestion_current() + "题");
        ((TextView) findViewById(R.id.tv_point_num)).setText("本知识点共" + paperNum + "题");
        ((TextView) findViewById(R.id.tv_accuracy)).setText(result.getCorrect_rate() + "%");
        ((ProgressBar) findViewById(R.id.pb_accuracy)).setProgress(result.getCorrect_rate());
    }
}
