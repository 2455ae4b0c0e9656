/*
 * Shows one tab per level and a ViewPager page of StatisticsMatchListFragment under each tab.
 * onCreateView binds the views, attaches the fragment to a new presenter and requests the tab list
 * for the class number passed in the "classno" argument. showTabs is the view callback for that
 * level list: it rebuilds the pages, and each child receives its level_id and the current class
 * number. loadPaperList later pushes a new class number into every existing child so that each
 * child reloads its own list. Paper lists are shown by the children's own showPapers, so this
 * fragment's showPapers has no body.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.os.Bundle;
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
import com.misalia.czmath.framwork.MyFragmentTabAdapter;
import com.misalia.czmath.framwork.TabLayoutUtils;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.teacher.main.statistics.match.StatisticsMatchListFragment;
import com.misalia.czmath.teacher.main.statistics.match.StatisticsMatchPresenter;
import com.misalia.czmath.teacher.main.statistics.match.StatisticsMatchProxySource;
import com.misalia.czmath.teacher.main.statistics.match.StatisticsMatchView;

import java.util.ArrayList;
import java.util.List;

public class StatisticsMatchFragment extends Fragment implements StatisticsMatchView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Created in onCreateView, and reports back to this fragment through the StatisticsMatchView
     * callbacks.
     */
    private StatisticsMatchPresenter matchPresenter;
    /**
     * 数据集合
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index-aligned with fragmentList: entry i is the title of page i, and showTabs rebuilds both
     * lists together.
     */
    private List<String> tabNameList = new ArrayList<>();
    private MyFragmentTabAdapter adapter;
    /**
     * Class number first read from the arguments and later replaced by loadPaperList; showTabs
     * copies its current value into each child's arguments.
     */
    private String mClassno;

    /**
     * onCreateView reads the "classno" argument, so callers must set arguments on the returned
     * instance before it is attached.
     */
    public static StatisticsMatchFragment getInstance() {
        return new StatisticsMatchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_statistics_match, container, false);
        ButterKnife.bind(this, view);
        initializePresenter();
        mClassno = getArguments().getString("classno");
        // The second argument is passed as the literal 1; the resulting levels are delivered to
        // showTabs.
        matchPresenter.loadTabList(mClassno, 1);
        return view;
    }


    /**
     * The cast holds because showTabs only adds StatisticsMatchListFragment pages. Before showTabs
     * runs, the list is empty and only the class number is stored. A child whose view has not been
     * created has no presenter yet, so its initialize call only records the number.
     */
    public void loadPaperList(String classno) {
        mClassno = classno;
        for (int i = 0; i < fragmentList.size(); i++) {
            StatisticsMatchListFragment statisticsMatchListFragment = (StatisticsMatchListFragment) fragmentList.get(i);
            statisticsMatchListFragment.initialize(mClassno);
        }
    }

    private void initializePresenter() {

        matchPresenter = new StatisticsMatchPresenter(getActivity(), StatisticsMatchProxySource.getInstance());
        matchPresenter.attachView(StatisticsMatchFragment.this);
    }

    @Override
    public void showTabs(List<StatisticsMatchBean.LevelListBean> levelList) {
        // Both lists are cleared so that a repeated call rebuilds the pages instead of appending
        // to the old ones.
        tabNameList.clear();
        fragmentList.clear();
        for (int i = 0; i < levelList.size(); i++) {
            StatisticsMatchBean.LevelListBean levelListBean = levelList.get(i);
            tabNameList.add(levelListBean.getLevel_name());
            tabLayout.addTab(tabLayout.newTab().setText(levelListBean.getLevel_name()));
            StatisticsMatchListFragment statisticsMatchListFragment = StatisticsMatchListFragment.getInstance();
            Bundle bundle = new Bundle();
            // Each child reads level_id and classno back from these arguments in its onCreateView
            // to fetch its own paper list.
            bundle.putInt("level_id", levelListBean.getLevel_id());
            bundle.putString("classno", mClassno);
            statisticsMatchListFragment.setArguments(bundle);
            fragmentList.add(statisticsMatchListFragment);
        }
        // A new adapter over the same two lists is set on every call, and setupWithViewPager ties
        // tab selection to page swipes.
        adapter = new MyFragmentTabAdapter(getChildFragmentManager(), fragmentList, tabNameList);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Posted so the margins are applied on a later main-loop pass, after the tabs just added
        // exist as views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(tabLayout, 60, 60);
            }
        });
        // The first child of the TabLayout is taken as the LinearLayout strip holding the tab
        // views. Dividers go only between tabs, with 15dp padding and a white background behind
        // the strip.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(DensityUtils.dp2px(getContext(), 15));
        linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    public void showPapers(List<StatisticsMatchBean.CompetitionListBean> paperList, String class_no) {


    }

}
