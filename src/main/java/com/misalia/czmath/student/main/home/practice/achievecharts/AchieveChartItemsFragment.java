/*
 * Shows one tab of the achievement ranking: the ranking list plus the current user's own rank,
 * while the top three are forwarded to the host AchieveChartsActivity. onCreateView binds the
 * views, fills the avatar list, builds the adapter and creates the presenter, then reads the
 * levelType argument. It then calls lazyLoad, which requests data only once the fragment is
 * prepared and visible to the user. The presenter answers through the AchieveChartView callbacks,
 * and the view is detached from it in onDestroy.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.LazyFragment;
import com.misalia.czmath.beans.AchieveChartBean;
import com.misalia.czmath.widgets.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AchieveChartItemsFragment extends LazyFragment implements AchieveChartView {
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_mychart)
    RelativeLayout rl_mychart;
    @BindView(R.id.tv_my_ranking)
    TextView tv_my_ranking;
    @BindView(R.id.civ_my_header)
    CircleImageView civ_my_header;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.tv_my_score)
    TextView tv_my_score;
    @BindView(R.id.tv_updateTime)
    TextView tv_updateTime;
    /**
     * Cast in onCreateView, so this fragment can only be hosted by AchieveChartsActivity; any
     * other host throws ClassCastException.
     */
    private AchieveChartsActivity activity;
    private String TAG = "AchieveChartItemsFragment";
    private String levelType; //班级类型，区分本班、本校、本省；
    /**
     * Set at the end of onCreateView; lazyLoad does nothing while it is false, so no request can
     * start before the presenter and levelType exist.
     */
    private boolean isPrepared = false;
    private AchieveChartPresenter presenter;
    /**
     * The server's img value is an index into this list, e.g. img 0 shows emoji_001 and img 9
     * shows emoji_010.
     */
    private List<Integer> avatarResIds = new ArrayList<>();

    private AchieveChartAdapter adapter;

    public static AchieveChartItemsFragment newInstance() {
        return new AchieveChartItemsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achieve_chart, container, false);
        ButterKnife.bind(this, view);
        activity = (AchieveChartsActivity) getActivity();

        initAvatarList();
        initRecyclerView();  //初始化RecyclerView；
        // The presenter must exist before lazyLoad below, because lazyLoad calls it.
        initPresenter();    //实例化presenter；
        // newInstance sets no arguments, so the creator must call setArguments before the fragment
        // is attached, as AchieveChartsActivity does. Values are "class", "school" or "state".
        levelType = getArguments().getString("levelType");


        isPrepared = true;
        // Covers a page that is already visible to the user when its view is created.
        lazyLoad();
        return view;
    }

    private void initAvatarList() {
        avatarResIds.add(R.mipmap.emoji_001);
        avatarResIds.add(R.mipmap.emoji_002);
        avatarResIds.add(R.mipmap.emoji_003);
        avatarResIds.add(R.mipmap.emoji_004);
        avatarResIds.add(R.mipmap.emoji_005);
        avatarResIds.add(R.mipmap.emoji_006);
        avatarResIds.add(R.mipmap.emoji_007);
        avatarResIds.add(R.mipmap.emoji_008);
        avatarResIds.add(R.mipmap.emoji_009);
        avatarResIds.add(R.mipmap.emoji_010);
    }

    private void initPresenter() {
        presenter = new AchieveChartPresenter(getActivity(), AchieveChartModelImpl.getInstance());  //实例化model，在里面请求数据
        presenter.attachView(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager); //设置布局方式
        mRecyclerView.setNestedScrollingEnabled(true);   //启用嵌套滚动；

        adapter = new AchieveChartAdapter(getContext(), avatarResIds);
        mRecyclerView.setAdapter(adapter);
        // Lets RecyclerView skip re-measuring itself when adapter content changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void showRankingList(List<AchieveChartBean.DataBean.RankinglistBean> rankinglist) {
        adapter.setRankings(rankinglist);
    }

    /**
     * The podium views belong to the activity and are shared by all three tabs, so whichever tab
     * reports last sets them.
     */
    @Override
    public void showSecond(AchieveChartBean.DataBean.RankinglistBean second) {
        activity.showSecondPlace(second);
    }

    @Override
    public void showFirst(AchieveChartBean.DataBean.RankinglistBean first) {
        activity.showFirstPlace(first);
    }

    @Override
    public void showThird(AchieveChartBean.DataBean.RankinglistBean third) {
        activity.showThirdPlace(third);
    }

    @Override
    public void showMine(AchieveChartBean.DataBean.RankinglistBean my) {
        // The own-rank row becomes visible only once data for it arrives.
        showMyRankLayout();  //显示我的排名布局；
        tv_my_name.setText(my.getName());
        tv_my_ranking.setText(my.getSort());
        // Stars go through String.valueOf because setText with an int would be read as a string
        // resource id.
        tv_my_score.setText(String.valueOf(my.getStars()));
        // img is used directly as an index into avatarResIds, so it must be between 0 and 9.
        civ_my_header.setImageDrawable(getResources().getDrawable(avatarResIds.get(my.getImg())));
    }

    public void showMyRankLayout() {
        rl_mychart.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUpdateTime(String updateTime) {
        // reftresh_time is a format string whose placeholder takes updateTime.
        tv_updateTime.setText(String.format(getResources().getString(R.string.reftresh_time), updateTime));
    }

    @Override
    protected void lazyLoad() {
        // Both conditions are required: views and presenter must be ready, and the page must be
        // shown.
        if (!isPrepared || !userVisible) {
            return;
        }
        Log.e(TAG, "AchieveChartItemsFragment：加载数据...");
        presenter.loadAchieveChart(levelType);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
