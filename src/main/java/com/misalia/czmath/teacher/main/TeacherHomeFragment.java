/*
 * Teacher home screen that lists papers in a RecyclerView and filters them with two drop-down
 * selectors. It implements HomeView for a HomeMatchPresenter. onCreateView binds the views,
 * prepares the loading dialog, registers for EventBus events, sets up the list and the presenter,
 * wires each selector's choice to the presenter by position, and starts the first load. The
 * presenter fills the selectors and the list through showTypes, showLevels and showPapers. Papers
 * are reloaded when a TEAHOMEREFRESH event arrives and whenever the fragment is shown again after
 * being hidden.
 */
package com.misalia.czmath.teacher.main;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.HomeMatchBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.teacher.main.home.HomeMatchAdpater;
import com.misalia.czmath.teacher.main.home.HomeMatchPresenter;
import com.misalia.czmath.teacher.main.home.HomeRepositoryImpl;
import com.misalia.czmath.teacher.main.home.HomeView;
import com.misalia.czmath.widgets.view.SelectTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：主页Fragment
 */
public class TeacherHomeFragment extends Fragment implements HomeView {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_score)
    SelectTextView tvScore;
    @BindView(R.id.tv_papertype)
    SelectTextView tvPapertype;
    @BindView(R.id.ll_selector)
    View llSelector;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView; showPapers hands each new list to it.
     */
    private HomeMatchAdpater adapter;

    private HomeMatchPresenter presenter;

    private void initPresenter() {
        presenter = new HomeMatchPresenter(getActivity(), HomeRepositoryImpl.getInstance());
        presenter.attachView(this);
    }

    public static TeacherHomeFragment newInstance() {
        return new TeacherHomeFragment();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeMatchAdpater(getContext());
        mRecyclerView.setAdapter(adapter);
        // Declares the list's own size independent of its contents, so adapter changes do not
        // resize the RecyclerView.
        mRecyclerView.setHasFixedSize(true);
        //  显示添加减少动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void hideLoading() {
        // Guarded so that a hide without a preceding show, or a second hide, does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Created in onCreateView; showLoading and hideLoading need it to exist first.
     */
    private Dialog loadingDialog;

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showTypes(List<String> types) {
        tvPapertype.setupSpinner(getActivity(), types);
    }

    @Override
    public void showLevels(List<String> levels) {
        tvScore.setupSpinner(getActivity(), levels);
    }

    @Override
    public void showPapers(List<HomeMatchBean.PaperListBean> papers) {
        adapter.setPapers(papers);
    }


    /**
     * Each selector opens its popup, passing the selector bar view llSelector.
     */
    @OnClick({R.id.tv_score, R.id.tv_papertype})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_score:
                tvScore.showPopup(llSelector);
                break;
            case R.id.tv_papertype:
                tvPapertype.showPopup(llSelector);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_teacher_layout, container, false);
        ButterKnife.bind(this, view);
        // Built before initPresenter and loadPapers so any loading call from the presenter finds
        // the dialog.
        loadingDialog = DialogUtils.createLoadingDialog(getContext(), "数据正在加载,请稍候...");
        EventBus.getDefault().register(this);
        DensityUtils.setTopPadding(rl_title, DensityUtils.getStatusBarHeight(getContext()));
        initRecyclerView();
        initPresenter();

        tvScore.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position, not the text, goes to the presenter; the lists came from
                // showLevels and showTypes.
                presenter.selectLevel(position);
            }
        });
        tvPapertype.setOnSpinnerItemClickListener(new SelectTextView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.selectType(position);
            }
        });
        presenter.loadPapers(1);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only TEAHOMEREFRESH is handled; other types, such as the STUHOMEREFRESH posted by the
        // student video screen, are ignored.
        switch (event.type) {
            case TEAHOMEREFRESH:
                presenter.refreshPapers();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // TeacherMainActivity switches tabs with show and hide, so returning to the home tab lands
        // here with hidden false and reloads the papers under the loading dialog.
        if (!hidden) {
            showLoading();
            presenter.refreshPapers();
        }
    }
}
