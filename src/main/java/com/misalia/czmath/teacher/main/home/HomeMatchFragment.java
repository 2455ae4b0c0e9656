/*
 * Shows one level's match papers in a RecyclerView. The presenter is built on HomeRepositoryImpl
 * and attached when the view is created, then detached in onDestroy. Each onResume asks it to load
 * papers for the level id taken from the fragment arguments, and the list comes back through
 * showPapers to the adapter. The tab, level, type and loading callbacks do nothing here.
 */
package com.misalia.czmath.teacher.main.home;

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
import com.misalia.czmath.beans.HomeMatchBean;

import java.util.List;

public class HomeMatchFragment extends Fragment implements HomeMatchView, HomeView {

    private static final String TAG = "HomeMatchFragment";

    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

    private HomeMatchAdpater homeAdpater;
    private HomeMatchPresenter homePresenter;
    private int level_id;

    public static HomeMatchFragment newInstance() {
        return new HomeMatchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_home_match_list, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        initializePresenter();
        // Read after the presenter is attached and before onResume starts the first load;
        // Bundle.getInt gives 0 when the "level_id" key is absent.
        level_id = getArguments().getInt("level_id");
        return view;
    }

    public void loadPaperList(){
        homePresenter.loadPapers(level_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user comes back from another
        // screen.
        loadPaperList();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        homeAdpater = new HomeMatchAdpater(getContext());
        mRecyclerView.setAdapter(homeAdpater);
        // Lets RecyclerView skip relayout of itself when items change, since its size does not
        // depend on the content.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void initializePresenter() {
        homePresenter = new HomeMatchPresenter(getActivity(), HomeRepositoryImpl.getInstance());
        homePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initializePresenter.
        homePresenter.detachView();
    }

    @Override
    public void showTabs(List<HomeMatchBean.LevelListBean> levelList) {
    }

    /**
     * No loading dialog and no pickers in this list, so these are left empty as well.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLevels(List<String> levels) {
    }

    @Override
    public void showTypes(List<String> types) {
    }

    @Override
    public void showPapers(List<HomeMatchBean.PaperListBean> paperList) {
        homeAdpater.setPapers(paperList);
    }
}
