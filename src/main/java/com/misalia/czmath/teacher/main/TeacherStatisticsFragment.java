/*
 * Shows a teacher's class statistics in one of two modes, match (0) or practice (1), each with its
 * own list and adapter. onCreateView builds the loading dialog, creates the presenter and both
 * lists, calls init, and sends class, level and paper-type spinner choices to the presenter by
 * position. The presenter answers through the StatisticsView callbacks: spinner contents, loading
 * show and hide, and either one mode's data or the empty state. The title toggle flips
 * currentMode, swaps which controls are visible and passes the new mode to the presenter. Each
 * time the fragment is shown again, data is reloaded.
 */
package com.misalia.czmath.teacher.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.beans.StatisticsPracticeBean;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.honour.PracticeHonourActivity;
import com.misalia.czmath.teacher.main.statistics.StatisticsMatchAdpater;
import com.misalia.czmath.teacher.main.statistics.StatisticsPracticeAdpater;
import com.misalia.czmath.teacher.main.statistics.StatisticsPresenter;
import com.misalia.czmath.teacher.main.statistics.StatisticsRemoteRepository;
import com.misalia.czmath.teacher.main.statistics.StatisticsView;
import com.misalia.czmath.widgets.view.SelectTextView;

import java.util.List;

public class TeacherStatisticsFragment extends Fragment implements StatisticsView {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_classname)
    SelectTextView tvClassname;
    @BindView(R.id.tv_papertype)
    SelectTextView tvPapertype;
    @BindView(R.id.tv_score)
    SelectTextView tvScore;

    @BindView(R.id.tv_title_toggle)
    TextView tvTitleToggle;
    @BindView(R.id.ivCup)
    ImageView ivCup;

    @BindView(R.id.matchList)
    RecyclerView mMatchList;

    @BindView(R.id.practiceList)
    RecyclerView mPracticeList;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R.id.selector)
    View llSelector;

    private StatisticsPresenter mPresenter;


    /**
     * 当前的模式，0表示查看比赛统计，1表示查看练习统计
     */
    private int currentMode = 0;

    /**
     * 加载对话框
     */
    private Dialog loadingDialog;

    /**
     * One adapter per mode; each list keeps its adapter while the other list is hidden.
     */
    private StatisticsMatchAdpater matchAdapter;

    private StatisticsPracticeAdpater practiceAdapter;

    private void initPresenter() {
        mPresenter = new StatisticsPresenter(getActivity(), StatisticsRemoteRepository.getInstance());
        mPresenter.attachView(this);
    }

    public static TeacherStatisticsFragment newInstance() {
        return new TeacherStatisticsFragment();
    }


    /**
     * Must run before any data callback, because showMatchCompetitions and showPracticeStatistics
     * call updateData on these adapters.
     */
    private void initRecyclerViews(){
        mMatchList.setLayoutManager(new LinearLayoutManager(getContext()));
        matchAdapter = new StatisticsMatchAdpater(getContext());
        mMatchList.setAdapter(matchAdapter);

        mPracticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        practiceAdapter = new StatisticsPracticeAdpater(getContext());
        mPracticeList.setAdapter(practiceAdapter);
    }

    /**
     * Dismisses only while the dialog is showing, so an extra hideLoading call leaves it alone.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Filling the spinner does not open it; its popup appears only on tap, in onClick.
     */
    @Override
    public void showClassNames(List<String> classnames) {
        tvClassname.setupSpinner(getActivity(), classnames);
    }

    @Override
    public void showLoading(){
        loadingDialog.show();
    }

    @Override
    public void showTypes(List<String> typeNames) {
        tvPapertype.setupSpinner(getActivity(),typeNames);
    }

    /**
     * Each result callback leaves exactly one of the three views visible: its own list, with the
     * other list and the empty text hidden.
     */
    @Override
    public void showMatchCompetitions(List<StatisticsMatchBean.CompetitionListBean> competitionList,String classNo) {
        matchAdapter.updateData(competitionList,classNo);

        mMatchList.setVisibility(View.VISIBLE);
        mPracticeList.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showPracticeStatistics(List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> testStatisticsList,String classNo) {
        practiceAdapter.updateData(testStatisticsList,classNo);

        mPracticeList.setVisibility(View.VISIBLE);
        mMatchList.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Hides both lists whatever the mode; the next result callback makes one list visible again.
     */
    @Override
    public void showEmptyState() {
        tvEmpty.setVisibility(View.VISIBLE);
        mMatchList.setVisibility(View.GONE);
        mPracticeList.setVisibility(View.GONE);
    }

    @Override
    public void showLevels(List<String> levels) {
        tvScore.setupSpinner(getActivity(), levels);
    }

    /**
     * One handler covers all five ids. The three selectors open their popups anchored to
     * llSelector.
     */
    @OnClick({R.id.ivCup, R.id.tv_title_toggle, R.id.tv_classname, R.id.tv_score, R.id.tv_papertype})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_classname:
                tvClassname.showPopup(llSelector);
                break;
            case R.id.tv_score:
                tvScore.showPopup(llSelector);
                break;
            case R.id.tv_papertype:
                tvPapertype.showPopup(llSelector);
                break;
            case R.id.tv_title_toggle:
                // Switching to practice hides the paper-type selector with INVISIBLE rather than
                // GONE, so the selector row keeps its layout. The cup icon, which opens the honour
                // page, shows only in practice mode.
                if(currentMode==0) { //切换到练习模式
                    currentMode = 1;
                    tvTitleToggle.setText("试炼数据");
                    mMatchList.setVisibility(View.GONE);
                    tvPapertype.setVisibility(View.INVISIBLE);
                    mPracticeList.setVisibility(View.VISIBLE);
                    ivCup.setVisibility(View.VISIBLE);
                } else if(currentMode==1){ //切换到比赛模式
                    currentMode = 0;
                    tvTitleToggle.setText("测试数据");
                    mPracticeList.setVisibility(View.GONE);
                    ivCup.setVisibility(View.GONE);
                    mMatchList.setVisibility(View.VISIBLE);
                    tvPapertype.setVisibility(View.VISIBLE);
                } else {
                    return;
                }
                // The presenter is told after the views are switched. For example, starting from
                // 0, the text becomes 试炼数据 and setMode(1) is sent.
                mPresenter.setMode(currentMode);
                break;
            case R.id.ivCup: //跳转到荣誉详情页
                Intent intent = new Intent(getContext(), PracticeHonourActivity.class);
                getContext().startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_statistics, container, false);
        ButterKnife.bind(this, view);
        // The dialog must exist before the presenter is created and attached, since showLoading
        // and hideLoading use it without a null check.
        loadingDialog = DialogUtils.createLoadingDialog(getContext(), "数据正在加载,请稍候...");
        DensityUtils.fitStatusBar(rl_title, DensityUtils.getStatusBarHeight(getContext()));

        initPresenter();

        initRecyclerViews();

        //显示数据
        mPresenter.init();

        //监听变化
        tvClassname.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.selectClass(position);
            }
        });

        tvScore.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.selectLevel(position);
            }
        });
        tvPapertype.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.selectType(position);
            }
        });
        return view;
    }

    /**
     * Ends the attachView pairing made in initPresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Called when the fragment is shown or hidden, not when it is first created, so the first load
     * comes from init instead. The loading dialog covers the reload until hideLoading dismisses
     * it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showLoading();
            mPresenter.loadData();
        }
    }
}
