/*
 * Practice-statistics counterpart of the match tab screen: one tab and one
 * StatisticsPracticeListFragment page per level. onCreateView binds the views, attaches the
 * fragment to a new StatisticsPracticePresenter and requests the levels for the "classno"
 * argument; showTabList then builds the pages. Each page gets its level_id and the class number at
 * that moment. loadPaperList re-targets every existing page to a new class number. onDestroy
 * detaches the presenter from this view. showPaperList has no body, because paper lists are shown
 * inside the pages.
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
import com.misalia.czmath.teacher.main.statistics.practice.StatisticsPracticeBean;
import com.misalia.czmath.teacher.main.statistics.practice.StatisticsPracticeListFragment;
import com.misalia.czmath.teacher.main.statistics.practice.StatisticsPracticePresenter;
import com.misalia.czmath.teacher.main.statistics.practice.StatisticsPracticeProxySource;
import com.misalia.czmath.teacher.main.statistics.practice.StatisticsPracticeView;

import java.util.ArrayList;
import java.util.List;

public class StatisticsPracticeFragment extends Fragment implements StatisticsPracticeView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Pages, one per level, kept in the same order as tabNameList; showTabList clears and refills
     * both lists together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabNameList = new ArrayList<>();
    private MyFragmentTabAdapter adapter;
    /**
     * Current class number; it starts from the arguments, loadPaperList overwrites it, and
     * showTabList copies it into each page.
     */
    private String mClassno;

    private StatisticsPracticePresenter practicePresenter;

    /**
     * The instance still needs a "classno" argument, because onCreateView reads it from
     * getArguments().
     */
    public static StatisticsPracticeFragment getInstance() {
        return new StatisticsPracticeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.teacher_statistics_practice, container, false);
        ButterKnife.bind(this, view);
        initializePresenter();
        mClassno = getArguments().getString("classno");
        // The second argument is passed as the literal 1; the levels come back through
        // showTabList.
        practicePresenter.loadTabList(mClassno, 1);
        return view;
    }

    private void initializePresenter() {

        // Each fragment creates its own presenter, while the source passed in comes from
        // StatisticsPracticeProxySource.getInstance().
        practicePresenter = new StatisticsPracticePresenter(getActivity(), StatisticsPracticeProxySource.getInstance());
        practicePresenter.attachView(StatisticsPracticeFragment.this);
    }

    /**
     * Every entry is cast to StatisticsPracticeListFragment, which matches what showTabList adds.
     * If called before the tabs exist, the loop does nothing and only mClassno changes.
     */
    public void loadPaperList(String classno) {
        mClassno = classno;
        for (int i = 0; i < fragmentList.size(); i++) {
            StatisticsPracticeListFragment practiceListFragment = (StatisticsPracticeListFragment) fragmentList.get(i);
            practiceListFragment.initialize(mClassno);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here, after the presenter was attached in onCreateView, ends the presenter's
        // link to this fragment once it is destroyed.
        practicePresenter.detachView();
    }

    @Override
    public void showTabList(List<StatisticsPracticeBean.DataBean.LevelListBean> levelList) {

        // Clearing first keeps pages and titles aligned when the level list is delivered again.
        tabNameList.clear();
        fragmentList.clear();
        for (int i = 0; i < levelList.size(); i++) {

            StatisticsPracticeBean.DataBean.LevelListBean levelListBean = levelList.get(i);
            tabNameList.add(levelListBean.getLevel_name());
            tabLayout.addTab(tabLayout.newTab().setText(levelListBean.getLevel_name()));
            StatisticsPracticeListFragment practiceListFragment = StatisticsPracticeListFragment.getInstance();
            Bundle bundle = new Bundle();

            // The page reads these keys in its own setup to load the papers of this level and
            // class.
            bundle.putInt("level_id", levelListBean.getLevel_id());
            bundle.putString("classno", mClassno);
            practiceListFragment.setArguments(bundle);
            fragmentList.add(practiceListFragment);
        }
        // The adapter takes the page and title lists from here, and setupWithViewPager links the
        // tab strip to the pager.
        adapter = new MyFragmentTabAdapter(getChildFragmentManager(), fragmentList, tabNameList);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        // The margin change is posted so that it runs after the current pass, when the tab views
        // are in place.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(tabLayout, 60, 60);
            }
        });
        // The tab strip is the first child of TabLayout. It gets middle-only dividers padded by
        // 15dp, converted to pixels, and a white background.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(DensityUtils.dp2px(getContext(), 15));
        linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    public void showPaperList(List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> testStatisticsList, String classno) {

    }
}
