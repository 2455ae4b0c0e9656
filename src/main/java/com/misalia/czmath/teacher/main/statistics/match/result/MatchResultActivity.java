/*
 * Hosts the two result tabs for one competition, the detail tab and the honor list, in a ViewPager
 * linked to a TabLayout. onCreate registers the activity on the default EventBus, reads the
 * competition from the "matchBean" intent extra, shows its name as the title and builds the tabs.
 * A loading dialog opens while the tabs load, and each fragment posts a HIDEDIALOG event when it
 * is done; the activity counts these events and dismisses the dialog after the second. The
 * activity also reports pause and resume to Umeng analytics.
 */
package com.misalia.czmath.teacher.main.statistics.match.result;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.MyFragmentTabAdapter;
import com.misalia.czmath.framwork.TabLayoutUtils;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MatchResultActivity extends ToolbarActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private MyFragmentTabAdapter pagerAdapter;
    StatisticsMatchBean.CompetitionListBean competition;
    /**
     * Number of HIDEDIALOG events received since the activity was created; it is never reset.
     */
    private int hideCount;

    private Dialog loadingDialog;

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Checks isShowing first, so events after the dialog has been dismissed do nothing.
     */
    private void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens the loading dialog first and then builds the tabs; titles and fragments are matched by
     * index, so the first title labels the detail fragment and the second labels the honor list.
     */
    protected void initTabs() {
        loadingDialog = DialogUtils.createLoadingDialog(this, "数据正在加载,请稍候...");
        loadingDialog.show();
        tabTitles.add("测试结果");
        tabTitles.add("荣誉榜");


        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // A single Bundle carries the competition to both fragments under the key they read.
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchBean", competition);

        MatchDetailFragment fragment = MatchDetailFragment.newInstance();
        fragment.setArguments(bundle);
        MatchHonorListFragment matchHonorListFragment = MatchHonorListFragment.newInstance();
        matchHonorListFragment.setArguments(bundle);
        fragments.add(fragment);
        fragments.add(matchHonorListFragment);

        // With the ViewPager's default offscreen limit of one, both pages are created up front, so
        // both fragments load and report back without the user switching tabs.
        pagerAdapter = new MyFragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(mViewPager);
        // Margins are set in a posted Runnable so they apply after the tab views have been laid
        // out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(tabLayout, 40, 40);
            }
        });
        // The TabLayout's first child is cast to the LinearLayout holding the tab views, which
        // then gets dividers between tabs, 15dp of divider padding and a white background.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        tabStrip.setDividerPadding(DensityUtils.dp2px(this, 15.0F));
        tabStrip.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_result_activity);
        // Registration happens before initTabs creates the fragments, so no HIDEDIALOG event is
        // posted before the activity is listening.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The competition bean has to be in the intent; it supplies the title and the fragments'
        // arguments.
        competition = getIntent().getParcelableExtra("matchBean");
        setToolbarTitle(competition.getName());
        initTabs();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unregistering stops EventBus from calling a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.type) {
            case HIDEDIALOG:
                // Both tabs report when they finish loading; dismiss once both are done
                hideCount++;
                // Example: the detail tab reports first and the count becomes 1, so the dialog
                // stays; when the honor list reports, the count becomes 2 and the dialog is
                // dismissed.
                if (hideCount >= 2) {
                    dismissLoading();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to Umeng analytics so it can track how long this page is
        // shown.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
