/*
 * Shows the honor chart for one competition paper. onCreateView binds the views, builds the list
 * and its adapter, and attaches a presenter. It then reads the competition from the arguments and
 * asks the presenter to load that paper's chart. The presenter calls back through the view
 * interface: showRecords fills the adapter, and hideLoading posts a hide-dialog event on the
 * default EventBus.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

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
import com.misalia.czmath.beans.HonorChartsBean;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HonorChartsFragment extends Fragment implements HonorChartsView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private HonorChartsPresenter presenter;
    private HonorChartsAdapter adapter;
    MatchBean.CompetitionListBean competitionBean;

    private void initPresenter(){
        presenter = new HonorChartsPresenter(getActivity(), HonorChartsModelImpl.getInstance());
        presenter.attachView(this);

    }


    public static HonorChartsFragment newInstance() {
        return new HonorChartsFragment();
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        adapter = new HonorChartsAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void hideLoading() {
        EventBus.getDefault().post(new EventMessage(EventType.HIDEDIALOG));
    }

    @Override
    public void showRecords(List<HonorChartsBean.AnswerRecordBean> records) {
        adapter.setRecords(records);


    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(2131427447, container, false);
        ButterKnife.bind(this,v);
        // initRecyclerView runs before the load starts, so the adapter already exists when
        // showRecords is called back.
        initRecyclerView();
        initPresenter();
        // The arguments must hold a parcelable under "competitionBean". Its paper id is what the
        // request sends.
        competitionBean = getArguments().getParcelable("competitionBean");

        presenter.loadHonorCharts(competitionBean.getPaper_id());

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the pairing made in initPresenter. It runs in onDestroy, which comes after the
        // fragment's view is destroyed.
        presenter.detachView();
    }


}
