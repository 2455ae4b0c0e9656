/*
 * Lets the user choose which server source to use, or skips the choice when a source and its
 * credentials are already saved. onCreate reads the stored source code from the shared source
 * preferences, then uses it to set ExtraKeys.spName and BaseUrlHolder.baseUrl from that source's
 * own preferences file. If a username and password are stored there, it starts DarkLoginService
 * with them and returns. Otherwise it builds the presenter and the list and asks the presenter to
 * load sources. A click in the list goes through the adapter's listener to SourcePresenter.select,
 * which saves the choice and opens the login screen.
 */
package com.misalia.czmath.source;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseActivity;
import com.misalia.czmath.beans.Source;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.service.DarkLoginService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SourceActivity extends BaseActivity implements SourceView{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private SourcePresenter presenter;
    private String tag = "SourceActivity";
    private SourceAdpater adapter;
    public static SourceActivity instance= null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source);
        ButterKnife.bind(this);
        // Must be assigned before the preference reads below, because they pass
        // SourceActivity.instance as their Context.
        instance=this;

        // An empty default means no source has been chosen yet, so the list is shown. The stored
        // value is the source's ab code, which SourcePresenter.select also uses as the name of
        // that source's preferences file.
        String name = (String) PrefsUtils.get(SourceActivity.instance, ExtraKeys.sourceSp, ExtraKeys.sourceKey, "");
        if (!TextUtils.isEmpty(name)) {//如果之前记住了账号，就自动登录
            ExtraKeys.spName = name;
            BaseUrlHolder.baseUrl = (String) PrefsUtils.get(SourceActivity.instance, ExtraKeys.spName,
                    ExtraKeys.urlKey, "");//获取baseUrl
            final String username = (String) PrefsUtils.get(SourceActivity.instance, ExtraKeys.spName, "username", "");
            final String password = (String) PrefsUtils.get(SourceActivity.instance, ExtraKeys.spName, "password", "");
            // Both credentials must be present; if either is empty, the code falls through and
            // shows the list so the user can choose again.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                // 启动一个dark背景的登陆service
                Intent intentService = new Intent(SourceActivity.this, DarkLoginService.class);
                intentService.putExtra("username", username);
                intentService.putExtra("password", password);
                startService(intentService);
                // Returning here skips initPresenter and setupRecyclerView, so presenter and
                // adapter stay null on this path.
                return;
            }
        }

        // The order matters: the presenter must exist before the click listener can call
        // presenter.select, and the adapter must exist before loadSources calls back into
        // showSources.
        initPresenter();
        setupRecyclerView();
        presenter.loadSources();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //初始化列表
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new SourceAdpater(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnSourceSelectListener(new OnSourceSelectListener() {
            @Override
            public void onSourceSelected(Source source) {
                //记录信息,打开登录界面
                presenter.select(source);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(tag,"onDestroy");
        // presenter is null when onCreate took the saved-credentials branch and returned early.
        if (presenter != null){
            presenter.detachView();
        }

    }

    @Override
    public void showSources(List<Source> list) {
        adapter.setSources(list);
    }

    @Override
    public void setSelectedIndex(int position) {
        // Only records the position in the adapter, with no redraw; the adapter uses it as the
        // entry to clear on the next click.
        adapter.setSelectedPosition(position);
    }

    public void initPresenter() {
        presenter = new SourcePresenter(this);
        presenter.attachView(this);
    }
}
