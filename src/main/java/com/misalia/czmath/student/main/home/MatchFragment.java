/*
 * Hosts the competition screen as a tab strip paged by a ViewPager, with one MatchListFragment for
 * each level. onCreateView binds the views, attaches a MatchListPresenter and asks it for levels
 * with argument 1. The presenter replies through showLevelList, which builds a title and a page
 * for each level and passes each page its level id as the level_id argument. The presenter is
 * detached in onDestroyView, which matches the view lifetime it was attached in.
 */
package com.misalia.czmath.student.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.MyFragmentTabAdapter;
import com.misalia.czmath.framwork.TabLayoutUtils;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.student.main.home.match.MatchListFragment;
import com.misalia.czmath.student.main.home.match.MatchListPresenter;
import com.misalia.czmath.student.main.home.match.MatchListView;
import com.misalia.czmath.student.main.home.match.MatchRemoteRepository;

import java.util.ArrayList;
import java.util.List;

public class MatchFragment extends Fragment implements MatchListView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Parallel lists: the fragment and the title at the same index form one tab.
     */
    private List<Fragment> levelFragments = new ArrayList<>();
    private List<String> levelTitles = new ArrayList<>();

    private MyFragmentTabAdapter tabAdapter;

    private MatchListPresenter presenter;

    private void initPresenter() {
        presenter = new MatchListPresenter(getActivity(), MatchRemoteRepository.getInstance());
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_competition, container, false);
        ButterKnife.bind(this, rootView);

        initPresenter();
        presenter.loadLevels(1);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showLevelList(List<MatchBean.LevelListBean> levelList) {
        // Both lists are cleared first, so a repeated level response replaces the pages instead of
        // adding to them.
        levelTitles.clear();
        levelFragments.clear();
        for(int i = 0; i < levelList.size(); i ++) {
            MatchBean.LevelListBean levelBean = levelList.get(i);
            levelTitles.add(levelBean.getLevel_name());
            tabLayout.addTab(tabLayout.newTab().setText(levelBean.getLevel_name()));
            Fragment matchListFragment = MatchListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("level_id", levelBean.getLevel_id());
            matchListFragment.setArguments(bundle);
            levelFragments.add(matchListFragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        tabAdapter = new MyFragmentTabAdapter(getChildFragmentManager(), levelFragments, levelTitles);
        mViewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(mViewPager);

        // Posting to the TabLayout delays the call until the view's queue runs it, after the
        // current layout work; 60 and 60 are passed to TabLayoutUtils.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(tabLayout, 60, 60);
            }
        });
        //设置分隔线
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        // The TabLayout's first child is cast to LinearLayout as the strip holding the tabs.
        // Dividers go only between tabs, with padding of 15dp converted to pixels.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(),R.drawable.item_tab_divider));
        linearLayout.setDividerPadding(DensityUtils.dp2px(getContext(), 15.0F));
        linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhiteBlock));
    }

    /**
     * Left empty: this fragment acts only on the level list.
     */
    @Override
    public void showCompetitionList(List<MatchBean.CompetitionListBean> competitionList) {

    }
}
