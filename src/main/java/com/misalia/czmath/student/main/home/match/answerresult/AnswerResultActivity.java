/*
 * Shows a competition's results as two swipeable tabs, each a fragment that gets the same
 * competition bean from the launching intent. onCreate must bind the views and read the bean
 * before setupTabs, because setupTabs uses the tab layout, the pager and the bean. The loading
 * dialog opened in setupTabs stays up until two HIDEDIALOG events arrive over the event bus, or
 * until the activity is destroyed. The activity listens on the bus from onCreate until onDestroy.
 */
package com.misalia.czmath.student.main.home.match.answerresult;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.MyFragmentTabAdapter;
import com.misalia.czmath.framwork.TabLayoutUtils;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.student.main.home.match.answerresult.detail.AnswerResultDetailFragment;
import com.misalia.czmath.student.main.home.match.answerresult.thecharts.HonorChartsFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerResultActivity extends ToolbarActivity {
    private MyFragmentTabAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Counts the HIDEDIALOG events received; the dialog is dismissed once this reaches 2.
     */
    private int hideDialogCount;
    /**
     * Created and shown in setupTabs; hideLoadingDialog dereferences it, so it must not run before
     * setupTabs has.
     */
    private Dialog loadingDialog;

    /**
     * Read from the intent extra "competitionBean" in onCreate and handed unchanged to both tab
     * fragments.
     */
    MatchBean.CompetitionListBean competitionBean;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Builds the tabs in a fixed order: index 0 is the detail fragment and index 1 the honor
     * chart, matching the order of titles.
     */
    private void setupTabs() {

        loadingDialog = DialogUtils.createLoadingDialog(this, "数据正在加载,请稍候...");
        loadingDialog.show();

        titles.add("测试结果");
        titles.add("荣誉榜");

        // One Bundle serves as the arguments of both fragments; each reads "competitionBean" from
        // it.
        Bundle bundle=new Bundle();
        bundle.putParcelable("competitionBean",competitionBean);

        Fragment fragment4Detail = AnswerResultDetailFragment.newInstance();
        fragment4Detail.setArguments(bundle);
        fragments.add(fragment4Detail);



        Fragment fragment4Honor = HonorChartsFragment.newInstance();
        fragment4Honor.setArguments(bundle);
        fragments.add(fragment4Honor);


        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));

        adapter = new MyFragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // Links tab taps and page swipes in both directions.
        tabLayout.setupWithViewPager(mViewPager);
        // Deferred with post so the margins are set after the current layout pass, once the tab
        // views exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(tabLayout, 40, 40);
            }
        });
        // A TabLayout's first child is the strip holding the tab views, so the dividers, the 15dp
        // padding (converted to pixels) and the background go on that strip and show between the
        // tabs.
        LinearLayout linearLayout = (LinearLayout)tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));
        linearLayout.setDividerPadding(DensityUtils.dipToPx(this, 15.0F));
        linearLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.font_graycolor_blue));
    }
    /**
     * Dismisses only while showing, so both the event path and onDestroy can call it.
     */
    public void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_result);
        // Registered before the tabs are built, so events posted once the fragments start loading
        // reach this activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        competitionBean=getIntent().getParcelableExtra("competitionBean");
        // The intent must carry the bean; its name becomes the toolbar title.
        setToolbarTitle(competitionBean.getName());
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the dialog. Example: the first HIDEDIALOG makes
     * the count 1 and the dialog stays; the second makes it 2 and dismisses it; any later one does
     * nothing, since the dialog is no longer showing. Other event types fall through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.type) {
            case HIDEDIALOG:
                hideDialogCount ++;
                if(hideDialogCount>=2){
                    hideLoadingDialog();
                }
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the analytics resume call in onResume.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
