/*
 * Lists the practice statistics of one class and level in a RecyclerView. onCreateView binds the
 * views, builds the list and the presenter, reads level_id and classno from the arguments and asks
 * the presenter for data; results come back through showPaperList into the adapter. initialize can
 * be called again to reload for another class number.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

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

import java.util.List;

public class StatisticsPracticeListFragment extends Fragment implements StatisticsPracticeView{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private StatisticsPracticeAdapter statisticsPracticeAdapter;
    private StatisticsPracticePresenter practicePresenter;
    private int level_id;
    private String mClassno;

    /**
     * Returns an instance without arguments; the caller must set a Bundle with level_id and
     * classno before the view is created, as onCreateView reads both from getArguments().
     */
    public static StatisticsPracticeListFragment getInstance(){
        return new StatisticsPracticeListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.teacher_statistics_practice_list,container,false);
        ButterKnife.bind(this,view);
        // The adapter must exist before loading starts, since showPaperList writes straight into
        // it.
        setupRecyclerView();
        initializePresenter();

        //接收传过来的level_id
        level_id = getArguments().getInt("level_id");
        mClassno = getArguments().getString("classno");
        initialize(mClassno);
        return view;
    }


    /**
     * 初始化传过来 classno
     * @param classno
     */
    public void initialize(String classno) {
        this.mClassno = classno;
        // Before onCreateView the presenter is still null, so an early call only stores the class
        // number and loads nothing; the stored level_id is reused on every call.
        if (practicePresenter != null){
            //加载数据
            practicePresenter.loadPaperList(classno,level_id);
        }
    }

    /**
     * 初始化 Presenter
     */
    private void initializePresenter(){
        practicePresenter = new StatisticsPracticePresenter(getActivity(), StatisticsPracticeProxySource.getInstance());
        // Registers this fragment as the view the presenter delivers results to.
        practicePresenter.attachView(this);
    }


    /**
     * 初始化数据显示列表 RecyclerView
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        statisticsPracticeAdapter = new StatisticsPracticeAdapter(getContext());
        mRecyclerView.setAdapter(statisticsPracticeAdapter);
        // Row changes do not resize the RecyclerView itself, so it can skip a full relayout on
        // updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with attachView in initializePresenter.
        practicePresenter.detachView();
    }

    @Override
    public void showTabList(List<StatisticsPracticeBean.DataBean.LevelListBean> level_list) {
        //不用实现
    }

    @Override
    public void showPaperList(List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> testStatisticsList,String classno) {
        // The class number arrives with the list so each row's click passes the class that was
        // loaded.
        statisticsPracticeAdapter.setItems(testStatisticsList,classno);
    }

}
