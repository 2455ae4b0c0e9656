/*
 * Runs one ranking tab: it creates a RankingPresenter, asks it for the ranking keyed by this tab's
 * rankingType argument, and shows the results through the RankingView callbacks. Places one to
 * three go to the host PracticeHonourActivity's shared header, later places go to a
 * PracticeHonourAdapter list, and the viewer's own entry fills the bottom bar. Loading starts only
 * once the views are bound and the base class marks the tab visible, and the presenter is detached
 * in onDestroy.
 */
package com.misalia.czmath.honour;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.LazyFragment;
import com.misalia.czmath.beans.RankingBean;
import com.misalia.czmath.widgets.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PracticeHonourFragment extends LazyFragment implements RankingView {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.civ_my_header)
    CircleImageView civMyHeader;
    @BindView(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.ll_mychart)
    LinearLayout llMychart;
    private RankingPresenter presenter;
    private PracticeHonourAdapter rankingAdapter;
    /**
     * Host activity, cast in onCreateView; hosting this fragment in any other activity makes the
     * cast throw ClassCastException.
     */
    private PracticeHonourActivity activity;
    private SimpleDateFormat dateFormat;
    private String rankingType;
    private int userType;
    /**
     * Set true in onCreateView once the views, presenter and list exist; until then lazyLoad does
     * nothing.
     */
    private boolean ready = false;

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        presenter = new RankingPresenter(getActivity(), RankingRepository.getInstance());
        presenter.attachView(this);
    }

    public static PracticeHonourFragment newInstance() {
        return new PracticeHonourFragment();
    }

    public PracticeHonourFragment() {
        // The pattern gives month, day and 24-hour time in the default locale.
        dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(true);
        rankingAdapter = new PracticeHonourAdapter(getContext(), rankingType);
        mRecyclerView.setAdapter(rankingAdapter);
    }

    @Override
    public void showOtherRanking(RankingBean rankingBean) {
        // The sort text can be the label "未上榜" instead of a number, and in that case the text size
        // drops to 12sp.
        if ("未上榜".equals(rankingBean.getSort())) {
            tvMyRanking.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        tvMyRanking.setText(rankingBean.getSort());
        tvMyName.setText(rankingBean.getName());
        tvMyScore.setText(String.valueOf(rankingBean.getStars()));
    }

    @Override
    public void showThirdPlace(RankingBean thirdRankingBean) {
        activity.setThirdRanking(thirdRankingBean);
    }

    @Override
    public void showSecondPlace(RankingBean secondRankingBean) {
        activity.setSecondRanking(secondRankingBean);
    }

    @Override
    public void showFirstPlace(RankingBean firstRankingBean) {
        activity.setFirstRanking(firstRankingBean);
    }

    @Override
    protected void lazyLoad() {
        // userVisible comes from LazyFragment. Both flags are required, so a tab that is not yet
        // shown, or whose view is not yet created, loads nothing.
        if (ready && userVisible) {
            presenter.loadRanking(rankingType, userType);
        }
    }

    @Override
    public void hideLoading() {
        // Stamps the device's current time when loading ends, not a time taken from the data.
        tvRefreshTime.setText("榜单由星星数量及时间先后计算排名\n榜单更新时间：" + dateFormat.format(new Date()));
    }

    @Override
    public void setLayoutVisibility(int visibility) {
        llMychart.setVisibility(visibility);
    }

    @Override
    public void showLoading() {
        // Clears the activity's shared header before loading, because every tab writes to the same
        // three slots.
        activity.resetRankingViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.practice_honour_fragment, container, false);
        // Binding, presenter and list are set up before ready is raised. The arguments and the
        // activity are read before lazyLoad, because the load and its callbacks use rankingType,
        // userType and activity.
        ButterKnife.bind(this, view);
        initPresenter();
        initRecyclerView();
        ready = true;
        Bundle bundle = getArguments();
        activity = (PracticeHonourActivity) getActivity();
        rankingType = bundle.getString("rankingType");
        userType = bundle.getInt("userType");
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view that was attached in initPresenter.
        presenter.detachView();
    }

    @Override
    public void showRankingList(List<RankingBean> rankingBeans) {
        // Rows passed here start at fourth place, because the adapter numbers them from position
        // plus 4.
        rankingAdapter.setRankings(rankingBeans);
    }
}
