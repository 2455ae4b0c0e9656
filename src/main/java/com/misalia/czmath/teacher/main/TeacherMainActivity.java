/*
 * Teacher main screen that hosts three tab fragments, home, statistics and me, all added to the
 * same container and switched by showing one and hiding the other two. The bottom bar's three
 * items call the matching show method, which also sets each item's icon and text color to its
 * selected or unselected look. The first time the statistics tab is opened a hint image is shown
 * until touched, and a stored flag keeps it from appearing again. The back key sends the task to
 * the background instead of finishing, and analytics sessions follow onPause and onResume.
 */
package com.misalia.czmath.teacher.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseActivity;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 说明：主页
 */
public class TeacherMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three tab fragments are only shown or hidden by this class, never removed.
     */
    private TeacherHomeFragment homeFragment;
    private TeacherStatisticsFragment statisticsFragment;
    private TeacherMeFragment meFragment;

    @BindView(R.id.rl_home)
    RelativeLayout rl_home;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.rl_statistics)
    RelativeLayout rl_statistics;
    @BindView(R.id.iv_statistics)
    ImageView iv_statistics;
    @BindView(R.id.tv_statistics)
    TextView tv_statistics;

    @BindView(R.id.rl_me)
    RelativeLayout rl_me;
    @BindView(R.id.iv_me)
    ImageView iv_me;
    @BindView(R.id.tv_me)
    TextView tv_me;

    @BindView(R.id.iv_statistics_hit)
    ImageView iv_statistics_hit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        setContentView(R.layout.activity_teacher_main);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        ButterKnife.bind(this);
        // A non-null state means the fragment manager has already recreated the fragments itself.
        if (savedInstanceState != null) {
            // On recreation each tab is found again by the tag it was added with below.
            homeFragment = (TeacherHomeFragment) getSupportFragmentManager().findFragmentByTag("TeacherHomeFragment");
            statisticsFragment = (TeacherStatisticsFragment) getSupportFragmentManager().findFragmentByTag("TeacherStatisticsFragment");
            meFragment = (TeacherMeFragment) getSupportFragmentManager().findFragmentByTag("TeacherMeFragment");
        } else {
            // Each lookup falls back to a new instance when nothing is found in the container.
            homeFragment = (TeacherHomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (homeFragment == null)
                homeFragment = TeacherHomeFragment.newInstance();
            statisticsFragment = (TeacherStatisticsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (statisticsFragment == null)
                statisticsFragment = TeacherStatisticsFragment.newInstance();
            meFragment = (TeacherMeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (meFragment == null)
                meFragment = TeacherMeFragment.newInstance();
        }

        // The isAdded checks skip fragments the fragment manager already restored, so a recreation
        // does not add a second copy; each is added with the tag the restore branch looks up.
        if (!homeFragment.isAdded())
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, homeFragment, "TeacherHomeFragment")
                    .commit();
        if (!statisticsFragment.isAdded())
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, statisticsFragment, "TeacherStatisticsFragment")
                    .commit();
        if (!meFragment.isAdded())
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, meFragment, "TeacherMeFragment")
                    .commit();

        // Runs after the three add transactions are committed, so the show and hide transaction in
        // showHomeTab is queued behind them.
        initListeners();
    }

    /**
     * 首次进入学情统计，弹出提示
     */
    private void showStatisticsHint() {
        iv_statistics_hit.setVisibility(View.VISIBLE);
        // Touching the hint hides it and stores the flag that onClick checks, so it is not shown
        // on later visits; returning true consumes the touch.
        iv_statistics_hit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                iv_statistics_hit.setVisibility(View.GONE);
                PrefsUtils.put(TeacherMainActivity.this, ExtraKeys.spName, ExtraKeys.statisticsShowHit, true);
                return true;
            }
        });
    }

    private void initListeners() {
        //默认选中试卷
        showHomeTab();
        rl_home.setOnClickListener(this);
        rl_statistics.setOnClickListener(this);
        rl_me.setOnClickListener(this);
    }


    /**
     * 首页tab点击
     */
    public void showHomeTab() {
        StatusBarUtils.setStatusBarDark(false, this);
        // One transaction shows this tab and hides the other two, so exactly one fragment is
        // visible; the icons and colors below mark home as selected.
        getSupportFragmentManager().beginTransaction().show(homeFragment)
                .hide(statisticsFragment).hide(meFragment).commit();
        iv_home.setBackgroundResource(R.drawable.iv_home_h);
        tv_home.setTextColor(getResources().getColor(R.color.text_color_h));
        iv_statistics.setBackgroundResource(R.drawable.iv_statistic_n);
        tv_statistics.setTextColor(getResources().getColor(R.color.text_color_n));
        iv_me.setBackgroundResource(R.drawable.iv_me_n);
        tv_me.setTextColor(getResources().getColor(R.color.text_color_n));
    }

    /**
     * 我的tab点击
     */
    public void showMeTab() {
        StatusBarUtils.setStatusBarDark(false, this);
        // Same pattern as showHomeTab, with me selected.
        getSupportFragmentManager().beginTransaction().show(meFragment)
                .hide(homeFragment).hide(statisticsFragment).commit();
        iv_home.setBackgroundResource(R.drawable.iv_home_n);
        tv_home.setTextColor(getResources().getColor(R.color.text_color_n));
        iv_statistics.setBackgroundResource(R.drawable.iv_statistic_n);
        tv_statistics.setTextColor(getResources().getColor(R.color.text_color_n));
        iv_me.setBackgroundResource(R.drawable.iv_me_h);
        tv_me.setTextColor(getResources().getColor(R.color.text_color_h));
    }
    /**
     * 学情统计tab点击
     */
    public void showStatisticsTab() {
        StatusBarUtils.setStatusBarDark(false, this);
        // Same pattern, with statistics selected.
        getSupportFragmentManager().beginTransaction().show(statisticsFragment)
                .hide(homeFragment).hide(meFragment).commit();
        iv_home.setBackgroundResource(R.drawable.iv_home_n);
        tv_home.setTextColor(getResources().getColor(R.color.text_color_n));
        iv_statistics.setBackgroundResource(R.drawable.iv_statistic_h);
        tv_statistics.setTextColor(getResources().getColor(R.color.text_color_h));
        iv_me.setBackgroundResource(R.drawable.iv_me_n);
        tv_me.setTextColor(getResources().getColor(R.color.text_color_n));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home://试卷
                showHomeTab();
                break;
            case R.id.rl_me://我的
                showMeTab();
                break;
            case R.id.rl_statistics:
                showStatisticsTab();
                // The flag defaults to false, so the hint shows on the first visit, and once it
                // has been touched the stored true skips it; until then every visit to the tab
                // shows it again.
                boolean showed = (boolean) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.statisticsShowHit, false);
                if(!showed){
                    showStatisticsHint();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the whole task to the background rather than finishing, so this activity
            // and its fragments stay as they are; returning true stops the default handling.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume to report the session to MobclickAgent.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
