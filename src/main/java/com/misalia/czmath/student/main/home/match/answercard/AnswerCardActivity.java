/*
 * Shows the answer sheet for a competition paper: a five-column grid with one numbered cell per
 * question, a count of answered questions and a submit button. onCreate reads the competition, the
 * stored answers and the elapsed time from the intent, builds the grid and the presenter, then
 * asks the presenter to load the paper. The presenter calls back through the AnswerCardView
 * methods to toggle the loading dialog, fill the grid and re-enable submitting. Submitting goes
 * straight to the presenter when the answer count equals the question total, otherwise through a
 * confirm dialog first.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.AnswerBean;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PaperTestBean;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.widgets.view.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardActivity extends ToolbarActivity implements AnswerCardView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_doneNum)
    TextView tv_doneNum;//已答题数目
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private AnswerCardAdapter adapter;

    private Dialog loadingDialog;
    private Dialog submitDialog;
    /**
     * Elapsed answering time from the intent extra "usTime", 0 when absent, passed unchanged with
     * the submission.
     */
    private long usedTime;

    private AnswerCardPresenter presenter;

    /**
     * Answers carried in from the answering screen; their count is the answered number shown in
     * tv_doneNum and is compared with the question total before submitting.
     */
    ArrayList<AnswerBean> answerBeans;
    MatchBean.CompetitionListBean competition;

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        tv_submit.setEnabled(enabled);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    public void initPresenter() {
        // The presenter gets this activity both as its Activity, for toasts, prefs and starting
        // screens, and as the view it calls back; attachView runs before loadPaper, which uses the
        // view.
        this.presenter = new AnswerCardPresenter(this, AnswerCardRemoteDataSource.getInstance());
        presenter.attachView(this);
    }

    public void initRecyclerView() {
        // Five cells per row; the decoration is given the same span count so its spacing matches
        // the grid.
        GridLayoutManager manager = new GridLayoutManager(this,5, OrientationHelper.VERTICAL,false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5,getResources().getDimensionPixelSize(R.dimen.dp_50),true));
        mRecyclerView.setHasFixedSize(true);
        adapter = new AnswerCardAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answercard);
        ButterKnife.bind(this);

        loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载，请稍候...");
        competition = getIntent().getParcelableExtra("competitionBean");
        answerBeans = getIntent().getParcelableArrayListExtra("answerBeenList");
        usedTime = getIntent().getLongExtra("usTime",0);
        setupToolbar("答题卡");
        initRecyclerView();
        initPresenter();
        // Must follow initRecyclerView and initPresenter, since the loaded questions reach the
        // adapter through showResults; both the competition and the answer list extras must be
        // present because they are used here and below.
        presenter.loadPaper(competition.getPaper_id(),answerBeans);

        // Example: 7 stored answers on a 10-question paper shows 7/10.
        tv_doneNum.setText("已作答："+answerBeans.size()+"/"+competition.getQuestion_num());
        // Cancel dismisses and re-enables the button that toSubmit disabled; confirm submits
        // anyway, and the presenter re-enables the button once the request ends.
        submitDialog = DialogUtils.createTwoChoiceDialog(this, "您还有题目未作答，确定提交?", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDialog.dismiss();
                setSubmitEnabled(true);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDialog.dismiss();
                presenter.submitAnswers(competition,answerBeans,usedTime);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /*
      提交
     */
    @OnClick(R.id.tv_submit)
    public void toSubmit(View view) {
        // Disabled first so repeated taps cannot start a second submission; the cancel choice and
        // the presenter's outcomes turn it back on.
        setSubmitEnabled(false);
        // Sizes are compared, not contents: 10 answers on a 10-question paper submits directly,
        // while 9 shows the confirm dialog.
        if(answerBeans.size()!=competition.getQuestion_num()){
            submitDialog.show();
        }else{
            presenter.submitAnswers(competition,answerBeans,usedTime);
        }

    }


    @Override
    public void showResults(List<PaperTestBean.ResultBean> results) {
        adapter.setData(results);
    }
}
