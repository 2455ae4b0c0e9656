/*
 * Hosts the student's three tab fragments (home, error book, me) in one container and switches
 * between them by show and hide, never by replace. onCreate gets each fragment (by tag after
 * recreation, otherwise via the container lookup or a new instance), adds any that are not yet
 * added under a fixed tag, and then selects the home tab. The tab methods each commit one
 * show/hide transaction and restyle the three tab icons and labels. The back key sends the task to
 * the background rather than finishing, and pause/resume are reported to the analytics agent.
 */
package com.misalia.czmath.student.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseActivity;
import com.misalia.czmath.framwork.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

public class StudentMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate. The tab methods assume all three are non-null and already added.
     */
    private StudentHomeFragment homeFragment;
    private StudentErrorBookFragment errorBookFragment;
    private StudentMeFragment meFragment;

    @BindView(R.id.rl_home)
    RelativeLayout rl_home;
    @BindView(R.id.rl_errorbook)
    RelativeLayout rl_errorbook;
    @BindView(R.id.rl_me)
    RelativeLayout rl_me;

    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_errorbook)
    ImageView iv_errorbook;
    @BindView(R.id.iv_me)
    ImageView iv_me;

    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_errorbook)
    TextView tv_errorbook;
    @BindView(R.id.tv_me)
    TextView tv_me;


    /**
     * Selecting the home tab comes before the listeners are set, so the first screen is always
     * home, even after a restore.
     */
    private void initViews() {
        showHomeTab();
        rl_home.setOnClickListener(this);
        rl_errorbook.setOnClickListener(this);
        rl_me.setOnClickListener(this);
    }

    /**
     * Shows one fragment and hides the other two in a single transaction. The selected tab gets
     * the *_selected_ icon and the white_ color; the others get their plain icons and white.
     */
    public void showHomeTab() {

        StatusBarUtils.setStatusBarDark(false, this);

        // Queued after the add transactions from onCreate, and transactions run in commit order,
        // so on first launch the fragments exist by the time show/hide runs.
        getSupportFragmentManager().
                beginTransaction()
                .show(homeFragment)
                .hide(errorBookFragment)
                .hide(meFragment)
                .commit();

        iv_home.setBackgroundResource(R.drawable.main_home_selected_);
        tv_home.setTextColor(getResources().getColor(R.color.white_));

        iv_errorbook.setBackgroundResource(R.drawable.main_errorbook_);
        tv_errorbook.setTextColor(getResources().getColor(R.color.white));

        iv_me.setBackgroundResource(R.drawable.main_me_);
        tv_me.setTextColor(getResources().getColor(R.color.white));
    }

    public void showErrorBookTab() {
        StatusBarUtils.setStatusBarDark(false, this);
        getSupportFragmentManager().beginTransaction()
                .show(errorBookFragment)
                .hide(homeFragment)
                .hide(meFragment)
                .commit();

        iv_home.setBackgroundResource(R.drawable.main_home_);
        tv_home.setTextColor(getResources().getColor(R.color.white));

        iv_errorbook.setBackgroundResource(R.drawable.main_errorbook_selected_);
        tv_errorbook.setTextColor(getResources().getColor(R.color.white_));

        iv_me.setBackgroundResource(R.drawable.main_me_);
        tv_me.setTextColor(getResources().getColor(R.color.white));
    }

    public void showMeTab() {
        StatusBarUtils.setStatusBarDark(false, this);
        getSupportFragmentManager().beginTransaction()
                .show(meFragment)
                .hide(homeFragment)
                .hide(errorBookFragment)
                .commit();

        // This tab uses main_home_normal_ for the unselected home icon, while showErrorBookTab
        // uses main_home_.
        iv_home.setBackgroundResource(R.drawable.main_home_normal_);
        tv_home.setTextColor(getResources().getColor(R.color.white));

        iv_errorbook.setBackgroundResource(R.drawable.main_errorbook_);
        tv_errorbook.setTextColor(getResources().getColor(R.color.white));

        iv_me.setBackgroundResource(R.drawable.man_me_selected_);
        tv_me.setTextColor(getResources().getColor(R.color.white_));
    }

    @Override
    public void onClick(View v) {
        // Only the three tab containers are registered with this listener, and there is no default
        // branch.
        switch (v.getId()) {
            case R.id.rl_home:
                showHomeTab();
                break;
            case R.id.rl_errorbook:
                showErrorBookTab();
                break;
            case R.id.rl_me:
                showMeTab();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView; the style call follows once the layout is set.
        StatusBarUtils.initStatusBar(this);

        setContentView(R.layout.activity_student_main);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        ButterKnife.bind(this);
        // After recreation the restored fragments are looked up by the tags used in the adds below.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            homeFragment = (StudentHomeFragment) fragmentManager.findFragmentByTag("studentHomeFragment");
            errorBookFragment = (StudentErrorBookFragment) fragmentManager.findFragmentByTag("studentErrorBookFragment");
            meFragment = (StudentMeFragment) fragmentManager.findFragmentByTag("studentMeFragment");
        } else {
            // All three lookups ask for whatever fragment sits in R.id.container. When it holds
            // none, each field falls back to a new instance.
            homeFragment = (StudentHomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (homeFragment == null) {
                homeFragment = StudentHomeFragment.newInstance();
            }
            errorBookFragment = (StudentErrorBookFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (errorBookFragment == null) {
                errorBookFragment = StudentErrorBookFragment.newInstance();
            }
            meFragment = (StudentMeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (meFragment == null) {
                meFragment = StudentMeFragment.newInstance();
            }
        }

        //home errorbook me只会添加一次，而且顺序也不会改变
        if (!homeFragment.isAdded()) {
            // The tags used here are the ones the restore branch looks up. After recreation the
            // fragments are already added, so these adds are skipped.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, homeFragment, "studentHomeFragment")
                    .commit();
        }
        if (!errorBookFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, errorBookFragment, "studentErrorBookFragment")
                    .commit();
        }
        if (!meFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, meFragment, "studentMeFragment")
                    .commit();
        }
        // Runs after the add commits, so the home show/hide transaction is queued behind them.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays alive in the background instead
        // of being finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //按下BACK时退到后台
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics agent in step with the activity
        // lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
