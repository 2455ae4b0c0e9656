/*
 * Hosts the practice screen as a tab strip paged by a ViewPager, with one PracticeListFragment for
 * each level. onCreateView binds the views, attaches a PracticePresenter backed by
 * PracticeModelImpl and requests levels with the string "1". The presenter replies through
 * showLevelList, which adds a title, a tab and a page for each level and passes each page its
 * level id as the level_id argument. The presenter is attached in onCreateView but detached only
 * in onDestroy.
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
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.MyFragmentTabAdapter;
import com.misalia.czmath.framwork.TabLayoutUtils;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.student.main.home.practice.PracticeListFragment;
import com.misalia.czmath.student.main.home.practice.PracticeModelImpl;
import com.misalia.czmath.student.main.home.practice.PracticePresenter;
import com.misalia.czmath.student.main.home.practice.PracticeView;

import java.util.ArrayList;
import java.util.List;

public class PracticeFragment extends Fragment implements PracticeView {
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

    private PracticePresenter presenter;

    private void initPresenter() {
        presenter = new PracticePresenter(getActivity(), PracticeModelImpl.getInstance());
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_practice, container, false);
        ButterKnife.bind(this, rootView);

        initPresenter();
        presenter.loadLevelList("1");

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here comes after the view is gone, while attaching happens in onCreateView.
        presenter.detachView();
    }

    @Override
    public void showLevelList(List<PracticePaperBean.DataBean.LevelListBean> levelList) {
        // Each level adds a title, a tab and a page whose level_id argument is the level's id. The
        // lists are not cleared first, so earlier entries stay.
        for(int i = 0; i < levelList.size(); i ++) {
            PracticePaperBean.DataBean.LevelListBean levelBean = levelList.get(i);
            levelTitles.add(levelBean.getLevel_name());
            tabLayout.addTab(tabLayout.newTab().setText(levelBean.getLevel_name()));
            Fragment practiceListFragment = PracticeListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("level_id", levelBean.getLevel_id());
            practiceListFragment.setArguments(bundle);
            levelFragments.add(practiceListFragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        tabAdapter = new MyFragmentTabAdapter(getChildFragmentManager(), levelFragments, levelTitles);
        mViewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(mViewPager);

        // Posting delays the margin call until the TabLayout's queue runs it; 60 and 60 are passed
        // to TabLayoutUtils.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(tabLayout, 60, 60);
            }
        });
        //设置分隔线
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        // Dividers go only between tabs in the strip, the TabLayout's first child, with padding of
        // 15dp converted to pixels.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(),R.drawable.item_tab_divider));
        linearLayout.setDividerPadding(DensityUtils.dp2px(getContext(), 15.0F));
        linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhiteBlock));
    }

    /**
     * No-op: this screen shows only the level tabs.
     */
    @Override
    public void showKnowledgePoints(List<PracticePaperBean.DataBean.KnowledgePointListBean> knowledgePoints, String name) {

    }

    /**
     * No-op: the progress text is not shown here.
     */
    @Override
    public void showProportion(String proportionStr) {

    }
}
