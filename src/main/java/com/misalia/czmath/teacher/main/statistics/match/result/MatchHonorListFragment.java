/*
 * Shows the honor list of one competition as a list of answer records. It reads the competition
 * from its "matchBean" argument, asks a HonorListPresenter to load the records for that class and
 * paper, and receives them through showAnswerRecords. When loading ends, hideLoading posts a
 * HIDEDIALOG event that the hosting MatchResultActivity counts toward dismissing its loading
 * dialog.
 */
package com.misalia.czmath.teacher.main.statistics.match.result;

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
import com.misalia.czmath.beans.HonorBean;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;
import com.misalia.czmath.teacher.main.statistics.match.result.honorlist.HonorListAdapter;
import com.misalia.czmath.teacher.main.statistics.match.result.honorlist.HonorListPresenter;
import com.misalia.czmath.teacher.main.statistics.match.result.honorlist.HonorListRepository;
import com.misalia.czmath.teacher.main.statistics.match.result.honorlist.HonorListView;

import java.util.List;

public class MatchHonorListFragment extends Fragment implements HonorListView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Created after the adapter so that loaded records always have an adapter to go to.
     */
    private HonorListPresenter presenter;
    private HonorListAdapter adapter;
    StatisticsMatchBean.CompetitionListBean competition;

    private void initPresenter() {
        presenter = new HonorListPresenter(getActivity(), HonorListRepository.getInstance());
        presenter.attachView(this);
    }

    public MatchHonorListFragment() {

    }

    public static MatchHonorListFragment newInstance() {
        return new MatchHonorListFragment();
    }

    /**
     * setHasFixedSize tells the RecyclerView that adapter changes do not resize it, which skips a
     * relayout of the list itself on updates.
     */
    private void initRecyclerView() {
        LinearLayoutManager lm=new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(lm);
        adapter = new HonorListAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void hideLoading() {
        // This is one of the two HIDEDIALOG events MatchResultActivity waits for.
        EventMessage message = new EventMessage(EventType.HIDEDIALOG);
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_simple_fragment, container, false);
        ButterKnife.bind(this,view);
        // The same Bundle as the detail tab, so both tabs describe the same competition.
        competition = getArguments().getParcelable("matchBean");
        initRecyclerView();
        initPresenter();
        // Binding, the adapter and the presenter all have to be ready before this call, since its
        // result goes to adapter.setData.
        presenter.loadHonorList(competition.getClass_no(),competition.getPaper_id());
         return view;
    }
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Detached in onDestroy so later results are not delivered to a destroyed fragment.
        presenter.detachView();
    }


    @Override
    public void showAnswerRecords(List<HonorBean.AnswerRecordBean> answer_record) {
        // Records replace the adapter's data in the order the presenter supplies them.
        adapter.setData(answer_record);
    }
}
