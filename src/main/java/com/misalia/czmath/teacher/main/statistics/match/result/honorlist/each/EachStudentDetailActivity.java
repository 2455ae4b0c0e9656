/*
 * Shows one student's results for a paper: total time, correct rate, and a five-column grid with
 * one cell per question. onCreate reads the record passed in the Intent and takes the student id
 * and paper id from it. It then builds the grid, the presenter and the loading dialog, and asks
 * the presenter to load. The presenter calls back through the EachStudentDetailView methods. The
 * two analysis buttons forward to the presenter, which opens the analysis screen only after a
 * non-empty result has loaded.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.EachStudentDetailBean;
import com.misalia.czmath.beans.HonorBean;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.framwork.util.StatusBarUtils;
import com.misalia.czmath.widgets.view.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class EachStudentDetailActivity extends ToolbarActivity implements EachStudentDetailView {

    @BindView(R.id.mToolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_totaltime)
    TextView tvTotaltime;

    @BindView(R.id.problem_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_allanalyze)
    TextView tvAllanalyze;

    @BindView(R.id.tv_wronganalyze)
    TextView tvWronganalyze;

    /**
     * The record received from the ranked list; only its name, student id and paper id are used
     * here.
     */
    HonorBean.AnswerRecordBean answerRecord;

    //试卷id
    private String paperId;
    //学生id
    private String studentId;

    private EachStudentDetailAdapter adapter;
    private EachStudentDetailPresenter presenter;
    private Dialog loadingDialog;

    private void initRecyclerView() {
        //布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        //分割线
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5, this.getResources().getDimensionPixelSize(2131165322), true));
        //优化
        mRecyclerView.setHasFixedSize(true);
        //适配器
        adapter = new EachStudentDetailAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showTotalTime(String totalTime) {
        tvTotaltime.setText(totalTime);
    }

    @Override
    public void showCorrectRate(int correctRate) {
        // Appends "%" to the integer rate, so 85 shows as "85%".
        tvRight.setText(correctRate + "%");
    }

    @Override
    public void showAnswerRecords(List<EachStudentDetailBean.AnswerRecordBean> answerRecords, String studentId) {
        adapter.setData(answerRecords, studentId);

    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427476);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        ButterKnife.bind(this);
        DensityUtils.adjustToolbar(toolbar, DensityUtils.getStatusBarHeight(EachStudentDetailActivity.this));
        // Requires the record under the "answerRecordBean" key, as HonorListAdapter puts it;
        // without that extra, answerRecord is null and the next line fails.
        answerRecord = getIntent().getParcelableExtra("answerRecordBean");
        setToolbarTitle(answerRecord.getStudent_name());
        studentId = answerRecord.getStudent_id();
        paperId = answerRecord.getPaper_id();
        // The adapter must exist before the presenter can deliver records, since showAnswerRecords
        // writes into it.
        initRecyclerView();
        initPresenter();
        // The dialog must be created before loadDetail, because the presenter calls showLoading on
        // this view before starting the request.
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载,请稍候...");
        presenter.loadDetail(studentId, paperId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void initPresenter() {
        presenter = new EachStudentDetailPresenter(EachStudentDetailActivity.this, EachStudentDetailRepository.getInstance());
        presenter.attachView(this);
    }

    //友盟统计集成
    @Override
    protected void onPause() {
        super.onPause();
        // Each onResume report to the analytics agent is matched by an onPause report here.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick(R.id.tv_allanalyze)
    public void toAllAnalyze(View view) {
        presenter.openAllAnalysis();
    }

    @OnClick(R.id.tv_wronganalyze)
    public void toWrongAnalyze(View view) {
        presenter.openWrongAnalysis();
    }
}
