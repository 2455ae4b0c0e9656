/*
 * Shows the result details of one competition: completed and total counts, correct rate, average
 * time and per-knowledge-point results. It reads the competition from its "matchBean" argument,
 * asks a MatchDetailPresenter to load the details for that class and paper, and receives the
 * results through the MatchDetailView callbacks. When loading ends, hideLoading posts a HIDEDIALOG
 * event on the default EventBus, which the hosting MatchResultActivity counts before it dismisses
 * its loading dialog.
 */
package com.misalia.czmath.teacher.main.statistics.match.result;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.MatchDetailBean;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;
import com.misalia.czmath.teacher.main.statistics.match.result.detail.KnowPointAdapter;
import com.misalia.czmath.teacher.main.statistics.match.result.detail.MatchDetailPresenter;
import com.misalia.czmath.teacher.main.statistics.match.result.detail.MatchDetailRepository;
import com.misalia.czmath.teacher.main.statistics.match.result.detail.MatchDetailView;

import java.util.List;
import java.util.Map;

public class MatchDetailFragment extends Fragment implements MatchDetailView {
    @BindView(R.id.tv_avgtime)
    TextView tv_avgtime;
    @BindView(R.id.know_point_list)
    RecyclerView mKnowPointList;
    @BindView(R.id.tv_testpaper_subnum)
    TextView tvTestpaperSubnum;
    @BindView(R.id.tv_testpaper_num)
    TextView tvTestpaperNum;
    @BindView(R.id.tv_rightrate)
    TextView tvRightrate;

    /**
     * Created and attached in onCreateView and detached in onDestroy.
     */
    private MatchDetailPresenter presenter;
    private KnowPointAdapter knowPointAdapter;
    /**
     * Competition passed in through the arguments; its class number and paper id select the detail
     * to load.
     */
    StatisticsMatchBean.CompetitionListBean competition;

    private void initPresenter() {
        presenter = new MatchDetailPresenter(getActivity(), MatchDetailRepository.getInstance());
        presenter.attachView(this);
    }

    public MatchDetailFragment() {

    }

    public static MatchDetailFragment newInstance() {
        return new MatchDetailFragment();
    }

    /**
     * Nested scrolling is turned off so the list scrolls along with the surrounding layout rather
     * than on its own.
     */
    private void initRecyclerView() {
        mKnowPointList.setLayoutManager(new LinearLayoutManager(getContext()));
        mKnowPointList.setNestedScrollingEnabled(false);
        knowPointAdapter=new KnowPointAdapter(getActivity());
        mKnowPointList.setAdapter(knowPointAdapter);

    }


    @Override
    public void hideLoading() {
        // The fragment has no dialog of its own; it tells the host activity through the event bus.
        EventMessage message = new EventMessage(EventType.HIDEDIALOG);
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }

    @Override
    public void showKnowledgePoints(Map<String, List<MatchDetailBean.KnowledgeResult>> knowledgeMap, List<String> pointNames) {
            knowPointAdapter.setData(knowledgeMap,pointNames);
    }

    @Override
    public void showCompletedCount(String testpaperSubnum) {
        tvTestpaperSubnum.setText(testpaperSubnum);
    }

    @Override
    public void showPaperRate(int rightRate) {
        // Appends a percent sign, so 85 becomes "85%".
        tvRightrate .setText(rightRate+"%");
    }

    @Override
    public void showAverageTime(String avgTime) {
        tv_avgtime.setText(avgTime);
    }

    @Override
    public void showTotalCount(String testpaperNum) {
        // Prefixed with a slash so it reads as the denominator next to the completed count, e.g.
        // "12" and "/30".
        tvTestpaperNum.setText("/"+testpaperNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound before initRecyclerView uses mKnowPointList. The adapter must exist
        // before loadMatchDetail can deliver results to showKnowledgePoints.
        View view = inflater.inflate(R.layout.match_detail_fragment, container, false);
        ButterKnife.bind(this,view);
        initRecyclerView();
        initPresenter();
        // The argument comes from the Bundle that MatchResultActivity builds under the "matchBean"
        // key.
        competition = getArguments().getParcelable("matchBean");
        presenter.loadMatchDetail(competition.getClass_no(),competition.getPaper_id());
        return view;
    }
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Detaching stops the presenter from calling back into a fragment that no longer exists.
        presenter.detachView();
    }

}
