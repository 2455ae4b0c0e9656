/*
 * Lets the logged-in user pick one of ten head icons from a three-column grid and save it, with
 * name, user id and the current icon shown above. onCreate binds the views, builds the grid and
 * the presenter, takes the LoginBean from the application, fills headIcons and asks the presenter
 * to mark the stored head_icon. A tap goes back through the presenter, which keeps that index and
 * hands the list to the adapter again; Save sends the kept index. head_icon is used as a position
 * in headIcons, so the list order decides which picture each saved number means.
 */
package com.misalia.czmath.header;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.widgets.view.CircleImageView;
import com.misalia.czmath.widgets.view.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UpdateHeaderActivity extends ToolbarActivity implements UpdateHeaderView {

    private UpdateHeaderPresenter presenter;

    private List<Integer> headIcons = new ArrayList<>();

    @BindView(R.id.civ_header)
    CircleImageView civ_header;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_userid)
    TextView tv_userid;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    private LoginBean loginBean;

    private Dialog loadingDialog;

    private UpdateHeaderAdapter adapter;

    private void showUserInfo(){
        showHeadIcon();
        tv_name.setText(loginBean.getUsername());
        tv_userid.setText(loginBean.getUser_id());
    }

    private void setupRecyclerView(){
        // With three columns the ten icons fill four rows, and the last row holds one icon.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(4, getResources().getDimensionPixelSize(2131165364),true));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new UpdateHeaderAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position becomes the presenter's selected index, which Save sends;
                // the same list is passed again so that the marker moves.
                presenter.loadIcons(headIcons,position);
            }
        });
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void updateSelection(List<Integer> icons, int selectedPosition) {
        adapter.setIcons(icons,selectedPosition);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Each call appends ten entries; onCreate calls it once, before anything reads the list.
     */
    public void loadHeadIcons(){
        headIcons.add(2131230907);
        headIcons.add(2131230908);
        headIcons.add(2131230909);
        headIcons.add(2131230910);
        headIcons.add(2131230911);
        headIcons.add(2131230912);
        headIcons.add(2131230913);
        headIcons.add(2131230914);
        headIcons.add(2131230915);
        headIcons.add(2131230916);
    }

    public void initPresenter(){
        presenter = new UpdateHeaderPresenter(this,HeaderRepositoryImpl.getInstance());
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427367);
        ButterKnife.bind(this);
        setToolbarTitle("更换头像");
        setupRecyclerView();
        initPresenter();
        // showUserInfo and loadIcons below both read loginBean and headIcons, so these must be
        // filled first.
        loginBean = BasicApplication.getInstance().getLoginBean();
        loadHeadIcons();
        showUserInfo();
        // Marks the stored head_icon as selected; for example, a head_icon of 2 puts the marker on
        // the third cell.
        presenter.loadIcons(headIcons, loginBean.getHead_icon());
        // Save calls showLoading on this dialog, so it must exist before Save is tapped.
        loadingDialog = DialogUtils.createLoadingDialog(this, "数据正在加载,请稍候...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showHeadIcon() {
        // head_icon is an index into headIcons: 0 shows the first entry and 9 the last, and values
        // outside 0..9 make get throw IndexOutOfBoundsException.
        civ_header.setImageDrawable(getResources().getDrawable(headIcons.get(loginBean.getHead_icon())));
    }

    @OnClick(R.id.tv_cancle)
    public void toCancle(View view){
        finish();
    }

    @OnClick(R.id.tv_save)
    public void toSave(View view){
        // Sends the index the presenter recorded last; if nothing was tapped, that is the stored
        // head_icon.
        presenter.saveHeadIcon();
    }
}
