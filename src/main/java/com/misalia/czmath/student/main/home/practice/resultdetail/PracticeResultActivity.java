/*
 * Shows the outcome of one practice round. onCreate reads the knowledge ids from the launching
 * intent, builds a five-column grid of question numbers, then asks the presenter to load the
 * result. The presenter calls back showScore, showMasterState and showResults, which fill the
 * header and hand the list to the adapter. The mastery status saved by showMasterState decides
 * what the bottom button does: retry the same knowledge point, or just close the screen.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.PracticeResultBean;
import com.misalia.czmath.student.main.home.practice.answer.PracticeAnswerActivity;
import com.misalia.czmath.widgets.view.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PracticeResultActivity extends ToolbarActivity implements PracticeResultView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv_masterstate)
    TextView tv_masterstate;
    @BindView(R.id.tv_NextorAgain)
    TextView tv_NextorAgain;

    private PracticeResultPresenter presenter;
    private PracticeResultAdapter adapter;
    private String knowledgeId,nextKnowledgeId;
    /**
     * Written by showMasterState and read in toNextorAgain; until a response sets it, the field
     * keeps Java's default of 0.
     */
    private int status;//未掌握0，已掌握1

    /**
     * The grid has five columns, and the decoration is given the same span count so its spacing
     * lines up with the grid; item clicks are handled inside the adapter.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,5, RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5,
                getResources().getDimensionPixelSize(R.dimen.practice_divider_top),true));
        mRecyclerView.setHasFixedSize(true);
        adapter = new PracticeResultAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showScore(int stars) {
        // Prefixes a plus sign, so 3 stars shows as "+3".
        tv_score.setText("+" + stars);
    }

    @Override
    public void showMasterState(int status) {
        this.status = status;
        // Only 0 and 1 are handled; any other status leaves both labels at their layout defaults,
        // and the click handler then just finishes.
        switch (status){
            case 0:
                tv_NextorAgain.setText("再试一次");
                tv_masterstate.setText("未掌握");
                tv_masterstate.setTextColor(Color.parseColor("#FA6034"));
                break;
            case 1:
                // The string "GameOver!" as the next knowledge id picks the end-of-challenge
                // label; either way a status-1 click only closes this screen.
                if ("GameOver!".equals(nextKnowledgeId)){
                    tv_NextorAgain.setText("挑战结束");
                }else {
                    tv_NextorAgain.setText("挑战下一知识点");
                }
                tv_masterstate.setText("已掌握");
                tv_masterstate.setTextColor(Color.parseColor("#FFDA5D"));
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    public void initPresenter() {
        presenter = new PracticeResultPresenter(this,PracticeResultRepositoryImpl.getInstance());
        presenter.attachView(this);
    }

    @Override
    public void showResults(List<PracticeResultBean.DataBean.ResultListBean> results) {
        adapter.setResults(results);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_result);
        ButterKnife.bind(this);
        setupToolbar("答题结果");
        // Both ids are read before loadResults starts, so showMasterState can check
        // nextKnowledgeId when the response arrives.
        knowledgeId = getIntent().getStringExtra("knowledge_id");
        nextKnowledgeId = getIntent().getStringExtra("nextKnowledge_id");
        // The adapter has to exist before the presenter can deliver results to showResults.
        initRecyclerView();
        initPresenter();
        presenter.loadResults(knowledgeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPresenter so the presenter stops reporting to this
        // activity.
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports page pause and resume to the Umeng analytics agent.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.tv_NextorAgain)
    public void toNextorAgain(View view){
        // Status 0 relaunches the answer screen for the same knowledge point and passes on the
        // mlevelId this activity received; finish runs in every case.
        if (status == 0){
            Intent answerIntent = new Intent(this, PracticeAnswerActivity.class);
            answerIntent.putExtra("mlevelId",getIntent().getStringExtra("mlevelId"));
            answerIntent.putExtra("knowledge_id",knowledgeId);
            startActivity(answerIntent);
        }
        finish();
    }
}
