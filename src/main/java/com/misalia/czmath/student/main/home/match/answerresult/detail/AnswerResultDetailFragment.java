/*
 * Shows the first results tab: correct rate, average time, and a five-column grid of question
 * cells for one competition paper. onCreateView binds the views, builds the grid, attaches the
 * presenter and starts loadResult with the paper id from the "competitionBean" argument; the
 * presenter answers through the AnswerResultView methods. hideLoading posts HIDEDIALOG for the
 * hosting activity to count. The practice button confirms first or goes straight on, depending on
 * a stored flag, then posts SHOWMYPRACTICE and closes the activity.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.AnswerResultBean;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.widgets.view.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerResultDetailFragment extends Fragment implements AnswerResultView {
    private AnswerResultDetailPresenter presenter;

    private AnswerResultDetailAdpater adapter;
    /**
     * Gets the hosting activity for toasts, connectivity checks and navigation. Called after
     * initRecyclerView, so the adapter exists before any callback can reach showAnswerRecords.
     */
    private void initPresenter() {
        presenter = new AnswerResultDetailPresenter(getActivity(), AnswerResultApiClient.getInstance());
        presenter.attachView(this);
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_avgtime)
    TextView tv_avgtime;
    @BindView(R.id.tv_rightRate)
    TextView tv_rightRate;

    public static AnswerResultDetailFragment newInstance() {
        return new AnswerResultDetailFragment();
    }

    private void initRecyclerView() {
        // Five columns; the spacing decoration is given the same column count of 5.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(5, getResources().getDimensionPixelSize(R.dimen.margin_large), true));
        // Tells the RecyclerView that changes to the adapter do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        adapter = new AnswerResultDetailAdpater(getContext());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // Hides nothing here directly; the activity dismisses the dialog once it has counted two
        // such events.
        EventMessage eventMessage = new EventMessage(EventType.HIDEDIALOG);
        EventBus.getDefault().post(eventMessage);
    }

    @Override
    public void showRightRate(int correctRate) {
        // Appends a percent sign, so 85 shows as "85%".
        tv_rightRate.setText(correctRate + "%");
    }

    @Override
    public void showAvgTime(String avgTime) {
        tv_avgtime.setText(avgTime);
    }

    /**
     * Read from the arguments in onCreateView; its paper id keys the result request.
     */
    MatchBean.CompetitionListBean competitionBean;

    @Override
    public void showAnswerRecords(List<AnswerResultBean.AnswerRecordBean> answerRecords) {
        adapter.setData(answerRecords);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_result_detail, container, false);
        // Paired with unregister in onDestroy. EventBus requires a registered class to have at
        // least one @Subscribe method, which the empty onEvent below provides.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // The arguments must hold "competitionBean", which the hosting activity sets.
        competitionBean = getArguments().getParcelable("competitionBean");
        initRecyclerView();
        initPresenter();
        presenter.loadResult(competitionBean.getPaper_id());
        return view;
    }

    @OnClick(R.id.tv_analyze)
    public void toAllAnalyze(View v) {
        // Does nothing until a result with at least one answer record has loaded.
        presenter.navigateToAnalyze();
    }

    @OnClick(R.id.tv_practiceAgain)
    public void toWrongAgain(View v) {

        // Stored flag, default false. When false, a confirm dialog is shown and navigation happens
        // only on confirm; when true, navigation is immediate. Nothing here writes the flag.
        Boolean flag = (Boolean) PrefsUtils.get(getContext(), ExtraKeys.spName, ExtraKeys.practiceAgain, false);

        if(!flag){
            DialogUtils.showCheckDialog(getContext(), new DialogUtils.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    navigateToPractice();
                }
            });
        }else {
            navigateToPractice();
        }
    }

    public void navigateToPractice() {
            // Posts SHOWMYPRACTICE for another subscriber, then finishes the hosting activity so
            // the results screen closes.
            EventMessage eventMessage = new EventMessage(EventType.SHOWMYPRACTICE);
            EventBus.getDefault().post(eventMessage);
            getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
    }
}
