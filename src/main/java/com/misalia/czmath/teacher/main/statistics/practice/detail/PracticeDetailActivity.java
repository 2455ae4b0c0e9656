/*
 * Shows, for one knowledge point in one class, how many students did not do the practice, did not
 * master it and mastered it, with a grid of names under each count. onCreate reads the class
 * number, knowledge id and title from the launching intent, builds three four-column grids,
 * creates the presenter and the loading dialog, then asks the presenter to load. The presenter
 * calls back through the PracticeDetailView methods to fill the three count labels and the three
 * adapters and to show or hide the dialog. The presenter is detached in onDestroy.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.widgets.view.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PracticeDetailActivity extends ToolbarActivity implements PracticeDetailView {


    /**
     * 未做人数
     */
    @BindView(R.id.tv_nosubmitnum)
    TextView tv_nosubmitnum;
    /**
     * 未掌握人数
     */
    @BindView(R.id.tv_nomasternum)
    TextView tv_nomasternum;
    /**
     * 已掌握人数
     */
    @BindView(R.id.tv_masternum)
    TextView tv_masternum;
    /**
     * 未做人数RecyclerView
     */
    @BindView(R.id.mRv_nosumit)
    RecyclerView mRv_nosumit;
    /**
     * 未掌握人数RecyclerView
     */
    @BindView(R.id.mRv_nomaster)
    RecyclerView mRv_nomaster;
    /**
     * 已掌握人数RecyclerView
     */
    @BindView(R.id.mRv_master)
    RecyclerView mRv_master;
    /**
     * 标题栏
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Filled only from intent extras in onCreate. classNo and knowledgeId are passed unchanged as
     * request parameters; knowledgeName is used only for the toolbar title.
     */
    private String knowledgeId;//知识点ID
    private String classNo;//班级号
    private String knowledgeName;//知识点标题
    /**
     * Created in onCreate before the first load. showLoading and hideLoading both assume it
     * already exists.
     */
    private Dialog loadingDialog;

    private PracticeDetailPresenter presenter;
    /**
     * One adapter per student group. Each is filled only by its matching show...Names callback, so
     * the three grids never share a list.
     */
    private PracticeDetailAdapter notSubmittedAdapter;
    private PracticeDetailAdapter notMasteredAdapter;
    private PracticeDetailAdapter masteredAdapter;

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }


    /**
     * Paired with the analytics resume call in onResume so page sessions are counted from resume
     * to pause.
     */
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

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is touched. The grids
     * and the presenter must exist before loading starts, because the presenter may call back
     * straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_detail);
        ButterKnife.bind(this);
        knowledgeId = getIntent().getStringExtra("knowledge_id");
        classNo = getIntent().getStringExtra("classno");
        knowledgeName = getIntent().getStringExtra("name");
        setToolbarTitle(knowledgeName);
        initRecyclerViews();
        initPresenter();
        // The dialog has to be built before loadPracticeDetail. When the network and cookie checks
        // pass, the presenter calls showLoading synchronously.
        loadingDialog = DialogUtils.createLoadingDialog(this, "数据正在加载,请稍候...");
        presenter.loadPracticeDetail(classNo, knowledgeId);
    }

    /**
     * Each grid has four columns. The decoration is given the same span count of 4, so its spacing
     * lines up with the columns. setHasFixedSize tells the RecyclerView that changes to adapter
     * content do not resize it.
     */
    public void initRecyclerViews() {
        GridLayoutManager nosubmitLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv_nosumit.setLayoutManager(nosubmitLayoutManager);
        mRv_nosumit.addItemDecoration(new SpacesItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.spaces_item_decoration), true));
        mRv_nosumit.setHasFixedSize(true);
        mRv_nosumit.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager nomasterLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv_nomaster.setLayoutManager(nomasterLayoutManager);
        mRv_nomaster.addItemDecoration(new SpacesItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.spaces_item_decoration), true));
        mRv_nomaster.setHasFixedSize(true);
        mRv_nomaster.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager masterLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRv_master.setLayoutManager(masterLayoutManager);
        mRv_master.addItemDecoration(new SpacesItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.spaces_item_decoration), true));
        mRv_master.setHasFixedSize(true);
        mRv_nomaster.setItemAnimator(new DefaultItemAnimator());

        // The adapters start with no items, so all three grids stay blank until the presenter
        // supplies names.
        notSubmittedAdapter = new PracticeDetailAdapter(this);
        notMasteredAdapter = new PracticeDetailAdapter(this);
        masteredAdapter = new PracticeDetailAdapter(this);
        mRv_nosumit.setAdapter(notSubmittedAdapter);
        mRv_nomaster.setAdapter(notMasteredAdapter);
        mRv_master.setAdapter(masteredAdapter);

    }

    /**
     * The activity is handed over twice: as the Activity used for network checks, preferences and
     * toasts, and through attachView as the view that receives counts and names.
     */
    public void initPresenter() {
        presenter = new PracticeDetailPresenter(this, PracticeDetailRepositoryImpl.getInstance());
        presenter.attachView(this);
    }

    /**
     * The count is shown with a people suffix; for example, 12 becomes "12人". The other two count
     * labels are formatted the same way.
     */
    @Override
    public void showNotSubmittedCount(int count) {
      tv_nosubmitnum.setText(count+"人");
    }

    @Override
    public void showNoMasterCount(int count) {
     tv_nomasternum.setText(count+"人");
    }

    @Override
    public void showMasteredCount(int count) {
       tv_masternum.setText(count+"人");
    }

    /**
     * Replaces the grid's whole list. The presenter calls this only when the server sends a
     * non-null name list, so a missing list leaves the previous names in place.
     */
    @Override
    public void showNotDoneNames(List<String> names) {
        notSubmittedAdapter.setNames(names);
    }

    @Override
    public void showNotMasteredNames(List<String> names) {
        notMasteredAdapter.setNames(names);
    }

    @Override
    public void showMasteredNames(List<String> names) {
        masteredAdapter.setNames(names);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Detaching stops presenter callbacks from reaching this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();

    }
}
