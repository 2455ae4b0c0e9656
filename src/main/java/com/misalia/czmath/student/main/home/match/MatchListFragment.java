/*
 * Shows one level's competitions in a vertical list. onCreateView binds the views, builds the
 * adapter and the presenter, reads the level id and requests data. The presenter then calls
 * showCompetitionList, which hands the list to the adapter. The request repeats on every resume,
 * and onDestroy detaches the presenter and stops the adapter's countdown timers.
 */
package com.misalia.czmath.student.main.home.match;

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
import com.misalia.czmath.beans.MatchBean;

import java.util.List;

public class MatchListFragment extends Fragment implements MatchListView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Read from the fragment arguments under "level_id" in onCreateView, and stays 0 until then.
     */
    private int levelId;

    private MatchListPresenter presenter;
    private MatchPaperAdpater adapter;

    private void initPresenter() {
        // The hosting activity serves as the presenter's context for toasts, preference reads and
        // the login redirect.
        presenter = new MatchListPresenter(getActivity(),MatchRemoteRepository.getInstance());
        presenter.attachView(this);
    }

    public static MatchListFragment newInstance(){
        return new MatchListFragment();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MatchPaperAdpater(getContext());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showLevelList(List<MatchBean.LevelListBean> levels) {
    }

    public void loadCompetitions(){
        presenter.loadCompetitions(levelId);
    }

    @Override
    public void showCompetitionList(List<MatchBean.CompetitionListBean> competitions) {
        adapter.setCompetitions(competitions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matchlist, container, false);
        ButterKnife.bind(this,view);
        initRecyclerView();
        initPresenter();
        // getArguments() is read without a null check, so the fragment must carry an arguments
        // Bundle by now. A missing key gives 0.
        levelId = getArguments().getInt("level_id");
        loadCompetitions();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Disposing the adapter's interval subscriptions stops per-second text updates to rows of
        // a destroyed fragment.
        adapter.disposeSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCompetitions();
    }
}
