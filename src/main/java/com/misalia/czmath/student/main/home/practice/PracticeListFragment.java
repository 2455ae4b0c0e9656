/*
 * Shows the knowledge points of one practice level, with a mastered-over-total count above the
 * list. onCreateView binds the views, builds the list and adapter, attaches a presenter, reads the
 * level id from the arguments and loads. onResume loads again, so data is requested twice on first
 * display and again each time the screen resumes. The presenter answers through
 * showKnowledgePoints, which passes the points and the level id to the adapter, and through
 * showProportion.
 */
package com.misalia.czmath.student.main.home.practice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.PracticePaperBean;

import java.util.List;

public class PracticeListFragment extends Fragment implements PracticeView {
    @BindView(R.id.tv_masterNum)
    TextView tv_masterNum;
    @BindView(R.id.tv_allNum)
    TextView tv_allNum;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    PracticePresenter presenter;
    PracticePaperAdpater adapter;
    private String levelId;

    private void initPresenter(){
        presenter = new PracticePresenter(getActivity(), PracticeModelImpl.getInstance());
        presenter.attachView(this);
    }
    public static PracticeListFragment newInstance(){
        return new PracticeListFragment();
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        adapter = new PracticePaperAdpater(getContext());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Empty, so level lists from the presenter are ignored on this screen.
     */
    @Override
    public void showLevelList(List<PracticePaperBean.DataBean.LevelListBean> levels) {

    }

    @Override
    public void showKnowledgePoints(List<PracticePaperBean.DataBean.KnowledgePointListBean> knowledgePoints, String level_id) {
        // The adapter keeps the level id so its click handlers can pass it to the screens they
        // open.
        adapter.setKnowledgePoints(knowledgePoints,level_id);

    }

    public void loadPapers(){
        presenter.loadKnowledgePoints(levelId);

    }

    @Override
    public void showProportion(String proportion) {
        // Expects text such as "3/10": the part before the slash goes to the mastered count and
        // the part after to the total, so the screen shows 3 and 10.
        String[] counts = proportion.split("/");
        tv_masterNum.setText(counts[0]);
        tv_allNum.setText(counts[1]);

    }




    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(2131427455,container,false);
        ButterKnife.bind(this,v);
        initRecyclerView();
        initPresenter();
        // Missing arguments throw here. A missing "level_id" passes "0" to the presenter.
        levelId = String.valueOf(getArguments().getInt("level_id"));
        loadPapers();
        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreateView.
        loadPapers();

    }
}
