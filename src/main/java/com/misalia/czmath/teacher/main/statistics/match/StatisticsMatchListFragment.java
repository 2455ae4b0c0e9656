/*
 * One page of the match statistics pager: a RecyclerView of competition papers for one level and
 * class. onCreateView builds the list and its adapter, attaches a new presenter, reads level_id
 * and classno from the arguments, and requests papers through initialize. showPapers hands the
 * result to the adapter. onDestroy detaches the presenter and stops any row countdowns.
 */
package com.misalia.czmath.teacher.main.statistics.match;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.StatisticsMatchBean;

import java.util.List;

public class StatisticsMatchListFragment extends Fragment implements StatisticsMatchView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private StatisticsMatchAdpater statisticsMatchAdpater;
    private StatisticsMatchPresenter statisticsMatchPresenter;
    private int level_id;
    private String mClassno;

    public static StatisticsMatchListFragment getInstance() {
        return new StatisticsMatchListFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_statistics_match_list, container, false);
        ButterKnife.bind(this, view);
        // The adapter is created before the presenter, so that it already exists if showPapers is
        // called.
        setupRecyclerView();
        initializePresenter();
        level_id = getArguments().getInt("level_id");
        mClassno = getArguments().getString("classno");
        initialize(mClassno);
        return view;
    }

    /**
     * Called both from onCreateView and by the parent's loadPaperList. Before onCreateView there
     * is no presenter, so only the number is stored, and onCreateView then replaces it with the
     * argument value.
     */
    public void initialize(String classno) {
        mClassno = classno;

        if (statisticsMatchPresenter != null) {
            statisticsMatchPresenter.loadPaperList(mClassno, level_id);
        }

    }

    private void initializePresenter() {

        statisticsMatchPresenter = new StatisticsMatchPresenter(getActivity(), StatisticsMatchProxySource.getInstance());
        statisticsMatchPresenter.attachView(StatisticsMatchListFragment.this);
    }

    private void setupRecyclerView() {
        // Use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        statisticsMatchAdpater = new StatisticsMatchAdpater(getContext());
        mRecyclerView.setAdapter(statisticsMatchAdpater);
        // Fixed size tells the RecyclerView that item changes do not alter its own dimensions, so
        // it can skip a full layout pass on data updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Levels are handled by the parent tab fragment; this page only lists papers.
     */
    @Override
    public void showTabs(List<StatisticsMatchBean.LevelListBean> levelList) {

    }

    @Override
    public void showPapers(List<StatisticsMatchBean.CompetitionListBean> paperList, String class_no) {
        // Passes class_no through so the adapter can stamp it onto each bean for the result
        // screen.
        statisticsMatchAdpater.setItems(paperList, class_no);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Besides detaching the presenter, every countdown still ticking in the adapter is
        // disposed.
        statisticsMatchPresenter.detachView();
        statisticsMatchAdpater.removeDisposable();
    }
}
