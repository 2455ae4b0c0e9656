/*
 * Student error-book tab that shows knowledge points with two dropdown filters, level and mastery
 * condition, plus a loading dialog and two empty-state layouts. ErrorBookPresenter drives it
 * through the ErrorBookView callbacks. onCreateView inflates and binds the views, sets up the
 * filters and list, creates the loading dialog and presenter, and requests the condition options.
 * The list is reloaded in onResume, and again whenever the fragment becomes visible after being
 * hidden. Filter choices are passed on to the presenter, and onDestroy unregisters from EventBus
 * and detaches the presenter.
 */
package com.misalia.czmath.student.main;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.ErrorBookBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.student.main.errorbook.ErrorBookAdapter;
import com.misalia.czmath.student.main.errorbook.ErrorBookDataSourceImpl;
import com.misalia.czmath.student.main.errorbook.ErrorBookPresenter;
import com.misalia.czmath.student.main.errorbook.ErrorBookView;
import com.misalia.czmath.widgets.view.SelectTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentErrorBookFragment extends Fragment implements ErrorBookView {

    @BindView(R.id.rl_title)RelativeLayout rl_title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.empty_layout2)
    LinearLayout mEmptyLayout2;
    @BindView(R.id.tv_score)
    SelectTextView tvScore;
    @BindView(R.id.tv_state)
    SelectTextView tvState;
    @BindView(R.id.ll_selector)
    LinearLayout llSelector;

    private ErrorBookAdapter adapter;
    /**
     * Created in onCreateView after initViews, so showLoading and hideLoading must not run before
     * onCreateView has finished.
     */
    private Dialog loadingDialog;
    private ErrorBookPresenter presenter;

    public static StudentErrorBookFragment newInstance() {
        return new StudentErrorBookFragment();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a showing dialog, so repeated hide calls do nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showErrorBookList(List<ErrorBookBean.KnowledgeListBean> data, int level) {
        adapter.setData(data, level);
    }

    @Override
    public void showLevelTabs(List<String> levelTabs) {
        tvScore.setupSpinner(getActivity(), levelTabs);
    }

    @Override
    public void showNoMasteredTip() {
        // There are two empty states: mEmptyLayout is for nothing mastered and is hidden by
        // hideEmptyView; mEmptyLayout2 is for nothing unmastered and is hidden by showContent.
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    public void initViews() {
        //标题栏顶部留出状态栏高度
        DensityUtils.setViewPaddingTop(rl_title, DensityUtils.getStatusBarHeight(getContext()));
        //初始化筛选下拉框
        tvScore.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The raw spinner position is passed on; the presenter decides what each level
                // position means.
                presenter.onLevelSelected(position);
            }
        });
        tvState.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 and 2 map to themselves and every other position maps to 0; for
                // example, position 3 gives 0.
                int conditionType;
                if (position == 2){
                    conditionType = 2;
                }else if (position == 1){
                    conditionType = 1;
                }else {
                    conditionType = 0;
                }
                presenter.onConditionSelected(conditionType);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // initViews creates the adapter, so showErrorBookList works only after it has run.
        adapter = new ErrorBookAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showNoUnmasteredTip() {
        mEmptyLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        mEmptyLayout2.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorView() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        // Hides only the list; hideErrorView makes it visible again.
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @OnClick({R.id.tv_score, R.id.tv_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_score:
                // Both filters open their popup anchored to llSelector, the row that holds them.
                tvScore.showPopup(llSelector);
                break;
            case R.id.tv_state:
                tvState.showPopup(llSelector);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_error_book, container, false);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this,view);
        initViews();
        // Created before the presenter so the dialog exists before any presenter callback can show
        // it.
        loadingDialog = DialogUtils.createLoadingDialog(getContext(),"数据正在加载，请稍候...");
        // The presenter is created after initViews because its callbacks use the adapter and both
        // spinners.
        initPresenter();
        // Fills the tvState spinner through showConditionOptions.
        presenter.showConditionFilter();
        return view;
    }
    private void initPresenter(){
        presenter = new ErrorBookPresenter(getActivity(),ErrorBookDataSourceImpl.getInstance());
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        msg.type.ordinal();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Hiding and showing a fragment does not call onResume, so the list is reloaded here
            // when the fragment is shown again.
            presenter.loadErrorBook();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume as well, so both this and onHiddenChanged can trigger a load.
        presenter.loadErrorBook();
    }

    @Override
    public void showConditionOptions(List<String> conditionOptions) {
        tvState.setupSpinner(getActivity(),conditionOptions);
    }

    @Override
    public void hideEmptyView() {
        mEmptyLayout.setVisibility(View.GONE);
    }
}
