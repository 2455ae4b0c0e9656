/*
 * Drives the student home screen, which switches between a competition list and a practice-paper
 * list in one layout. Clicks, spinner picks and EventBus messages change the views and then ask
 * HomePresenter for data. The presenter answers through the HomeView methods at the bottom, which
 * fill the two adapters, the two filter spinners, the progress text and the empty label. The int
 * mode (0 for competitions, 1 for practice) and the mypracticeSelected flag together decide which
 * views are visible and which load call is made. onCreateView must run first, since it creates the
 * dialog, adapters and presenter that every later call uses.
 */
package com.misalia.czmath.student.main;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.honour.PracticeHonourActivity;
import com.misalia.czmath.student.main.home.HomePresenter;
import com.misalia.czmath.student.main.home.HomeRepository;
import com.misalia.czmath.student.main.home.HomeView;
import com.misalia.czmath.student.main.home.match.MatchPaperAdpater;
import com.misalia.czmath.student.main.home.practice.PracticePaperAdpater;
import com.misalia.czmath.widgets.view.SelectTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentHomeFragment extends Fragment implements HomeView {

    /**
     * Level filter for the practice list; its spinner picks go to presenter.selectLevel. It is
     * GONE in competition mode and INVISIBLE while "my practice" is selected.
     */
    @BindView(R.id.tv_score)
    SelectTextView tvScore;
    @BindView(R.id.iv_cup)
    ImageView ivCup;
    @BindView(R.id.tv_title_toggle)
    TextView tvTitleToggle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_match)
    FrameLayout llMatch;
    @BindView(R.id.ll_mypractice)
    View llMypractice;
    @BindView(R.id.rv_practice)
    RecyclerView mPracticeList;
    @BindView(R.id.ll_practice)
    View ll_Practice;
    @BindView(R.id.ll_selector)
    View llSelector;
    @BindView(R.id.iv_mypractice)
    ImageView ivMypractice;
    @BindView(R.id.tv_mypractice)
    TextView tvMypractice;

    @BindView(R.id.rv_match)
    RecyclerView mMatchList;
    @BindView(R.id.tv_learning)
    TextView tvLearning;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Status filter for the competition list; the picked position is passed to
     * presenter.loadCompetitions(position). It is only visible in mode 0.
     */
    @BindView(R.id.tv_state)
    SelectTextView tvState;
    private HomePresenter presenter;
    private MatchPaperAdpater matchAdapter;
    private PracticePaperAdpater practiceAdapter;
    /**
     * 0 shows competitions and 1 shows practice papers. The int default of 0 means refreshData
     * loads competitions until the title is toggled or switchToPractice runs.
     */
    private int mode;
    /**
     * Built in onCreateView, so showLoading and dismissLoading must not be called before the view
     * exists.
     */
    private Dialog loadingDialog;
    /**
     * Flipped by the ll_mypractice click and set by switchToPractice. While it is true the score
     * filter is INVISIBLE, which hides it but keeps its space in the layout.
     */
    private boolean mypracticeSelected = false;

    /**
     * The presenter is given this fragment as its view, so its results come back through the
     * HomeView overrides below.
     */
    private void initPresenter() {
        presenter = new HomePresenter(getActivity(), HomeRepository.getInstance());
        presenter.attachView(this);
    }

    public static StudentHomeFragment newInstance() {
        return new StudentHomeFragment();
    }

    /**
     * Each list gets its own vertical layout manager and adapter. The show* callbacks later push
     * data into these adapter fields, so this must run before presenter.init.
     */
    private void initRecyclerViews() {
        mMatchList.setLayoutManager(new LinearLayoutManager(getContext()));
        matchAdapter = new MatchPaperAdpater(getContext());
        mMatchList.setAdapter(matchAdapter);

        mPracticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        practiceAdapter = new PracticePaperAdpater(getContext());
        mPracticeList.setAdapter(practiceAdapter);
    }

    @OnClick({R.id.tv_title_toggle, R.id.iv_cup, R.id.tv_state, R.id.tv_score, R.id.ll_mypractice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_toggle:
                // Toggling flips mode. For example, from 0 it hides the match views, shows the
                // practice views, sets mode to 1 and loads papers. The next click reverses all of
                // it and loads competitions.
                if (mode == 0) {
                    mode = 1;
                    tvTitleToggle.setText("试炼场");
                    llMatch.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    ll_Practice.setVisibility(View.VISIBLE);
                    ivCup.setVisibility(View.VISIBLE);
                    llMypractice.setVisibility(View.VISIBLE);

                    // Keeps the score filter in step with the remembered "my practice" choice.
                    // INVISIBLE hides it but still holds its place in the layout.
                    if (mypracticeSelected) {
                        tvScore.setVisibility(View.INVISIBLE);
                    } else {
                        tvScore.setVisibility(View.VISIBLE);
                    }
                    // Uses the no-argument form. The ll_mypractice branch below passes 1 when "my
                    // practice" is selected and 0 when it is not.
                    presenter.loadPapers();

                } else if (mode == 1) {
                    mode = 0;
                    tvTitleToggle.setText("测试场");
                    ll_Practice.setVisibility(View.GONE);
                    ivCup.setVisibility(View.GONE);
                    // GONE here, unlike INVISIBLE in practice mode, so the filter takes no space
                    // at all in competition mode.
                    tvScore.setVisibility(View.GONE);
                    llMypractice.setVisibility(View.GONE);
                    tvState.setVisibility(View.VISIBLE);
                    llMatch.setVisibility(View.VISIBLE);

                    presenter.loadCompetitions();
                }
                break;
            case R.id.iv_cup:
                startActivity(new Intent(getActivity(), PracticeHonourActivity.class));
                break;
            case R.id.tv_state:
                // Both filter popups use llSelector as their anchor, so they open in the same
                // place.
                tvState.showPopup(llSelector);
                break;
            case R.id.tv_score:
                tvScore.showPopup(llSelector);

                break;
            case R.id.ll_mypractice:
                // Each click inverts the flag. For example, false→true sets the checked icon and
                // pink text, loads papers(1) and hides the score filter; true→false undoes each of
                // these and loads papers(0).
                mypracticeSelected = !mypracticeSelected;
                if (mypracticeSelected) {//选中我的练习
                    ivMypractice.setBackgroundResource(R.drawable.checked_);
                    tvMypractice.setTextColor(getResources().getColor(R.color.pink_));
                    presenter.loadPapers(1);
                    tvScore.setVisibility(View.INVISIBLE);
                } else {
                    ivMypractice.setBackgroundResource(R.drawable.checkno_);
                    tvMypractice.setTextColor(getResources().getColor(R.color.text_color));
                    presenter.loadPapers(0);
                    tvScore.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_home, container, false);
        // Registered here and unregistered in onDestroy, so STUHOMEREFRESH and SHOWMYPRACTICE
        // events reach this fragment only between those two calls.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // Created before initPresenter, so the dialog exists before any presenter call can show or
        // dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(getContext(), "数据正在加载,请稍候...");
        // Pads the title bar by the status bar height, so the title sits below the status bar.
        DensityUtils.statusBarPadding(rlTitle, DensityUtils.getStatusBarHeight(getContext()));
        // Turned off only for the practice list; the match list keeps its default nested
        // scrolling.
        mPracticeList.setNestedScrollingEnabled(false);
        initPresenter();
        initRecyclerViews();
        // Spinner selections are forwarded by position. The presenter turns each index into the
        // matching status or level.
        tvState.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.loadCompetitions(position);
            }
        });
        tvScore.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.selectLevel(position);
            }
        });
        // Runs last, after attachView, the adapters, the listeners and the dialog are all in
        // place, so any view callback it triggers finds them ready.
        presenter.init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before detaching the presenter, so no event handler runs against a detached
        // presenter.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }


    /**
     * Delivered on the main thread, so the handlers below can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.type) {
            case STUHOMEREFRESH:
                refreshData();
                break;
            case SHOWMYPRACTICE:
               // No break follows, so control continues into default, which does nothing more.
               switchToPractice();
            default:
                break;
        }
    }

    /**
     * Enters practice mode with "my practice" already selected. It does the same view changes as
     * the title toggle, and also sets the checked icon and pink text.
     */
    private void switchToPractice(){
        // When already in practice mode, nothing changes, not even the current "my practice"
        // choice.
        if(mode != 1) {
            mode = 1;
            tvTitleToggle.setText("试炼场");
            llMatch.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            ll_Practice.setVisibility(View.VISIBLE);
            ivCup.setVisibility(View.VISIBLE);
            llMypractice.setVisibility(View.VISIBLE);
            mypracticeSelected = true;
            ivMypractice.setBackgroundResource(R.drawable.checked_);
            tvMypractice.setTextColor(getResources().getColor(R.color.pink_));
            presenter.loadPapers(1);
            tvScore.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Reloads whatever the current mode shows. It is used by the refresh event and each time the
     * fragment becomes visible.
     */
    public void refreshData() {
        if (mode == 0) {
            presenter.loadCompetitions();
        } else {
            presenter.loadPapers();
        }
    }

    @Override
    public void showStatusTabs(List<String> options) {
        tvState.setupSpinner(getActivity(), options);
    }

    @Override
    public void showCompetitionList(List<MatchBean.CompetitionListBean> competitions) {
        // A non-empty result undoes showEmpty by hiding the label and showing the match list
        // again.
        tvEmpty.setVisibility(View.GONE);
        mMatchList.setVisibility(View.VISIBLE);
        matchAdapter.setCompetitions(competitions);
    }

    @Override
    public void showKnowledgePoints(List<PracticePaperBean.DataBean.KnowledgePointListBean> papers, int levelId) {
        practiceAdapter.setKnowledgePoints(papers, String.valueOf(levelId));
    }

    @Override
    public void showLevelTitles(List<String> options) {
        tvScore.setupSpinner(getActivity(), options);
    }

    @Override
    public void showEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
        mMatchList.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Checking isShowing first makes repeated dismiss calls harmless.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showProportion(String text) {
        tvLearning.setText(text);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the host shows this fragment again. For example, returning to the home
        // tab shows the loading dialog and reloads the current mode.
        if (!hidden) {
            showLoading();
            refreshData();
        }
    }
}
