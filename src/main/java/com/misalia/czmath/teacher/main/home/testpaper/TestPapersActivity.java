/*
 * Shows one test paper's web page in an embedded WebView and lets the teacher jump to that paper's
 * setting screen. The paper arrives as the Parcelable extra "paper": its name titles the toolbar
 * and its id goes into the page address. The page talks back only through links on the "android"
 * scheme, which are caught instead of loaded, and one that carries a "detail" parameter retitles
 * the toolbar. Stepping back through the page history, with the toolbar arrow or the back key,
 * restores the paper name, and a progress bar tracks loading.
 */
package com.misalia.czmath.teacher.main.home.testpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.HomeMatchBean;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.teacher.main.home.setting.SetMatchActivity;
import com.misalia.czmath.widgets.view.MyWebView;
import com.umeng.analytics.MobclickAgent;

import java.util.Set;

public class TestPapersActivity extends ToolbarActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mWebView)
    MyWebView mWebView;

    private String tag = "TestPapersActivity";

    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Required: onCreate reads it from the "paper" extra and uses it at once for the title.
     */
    HomeMatchBean.PaperListBean paperBean;

    /**
     * Tapping the tips frame opens the setting screen for the same paper, passed on under the same
     * "paper" key.
     */
    @OnClick({R.id.base_tips_frame})
    public void tosetting(){
        Intent intent = new Intent(this, SetMatchActivity.class);
        intent.putExtra("paper", paperBean);
        startActivity(intent);
    }

    /**
     * Rebuilds the toolbar on every title change: the default title is cleared so only the custom
     * text view shows text, and the navigation listener is registered again, replacing the
     * previous one.
     */
    @Override
    public void setToolbarTitle(String text) {
        Toolbar toolbar = getToolbar();
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.home_back);
        TextView textToolbarTitle = toolbar.findViewById(R.id.text_toolbar_title);
        textToolbarTitle.setText(text);
        setSupportActionBar(getToolbar());
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow steps back inside the web page first and restores the paper name,
                // since a detail page may have changed the title; with no history left it leaves
                // the activity.
                if (mWebView.canGoBack()) {
                    setToolbarTitle(paperBean.getPaper_name());
                    mWebView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testpapers);
        ButterKnife.bind(this);
        paperBean = getIntent().getParcelableExtra("paper");
        setToolbarTitle(paperBean.getPaper_name());
        // These named script bridges are removed before anything loads, so no page ever sees them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSetting = mWebView.getSettings();// 对webView进行设置
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDefaultTextEncodingName("UTF-8");

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setUseWideViewPort(true);
        webSetting.setSavePassword(false);
        webSetting.setLoadWithOverviewMode(true);
        // Session cookie from shared preferences; when none is stored, an empty string is passed
        // on.
        String cookie = (String) PrefsUtils.get(this,
                ExtraKeys.spName, ExtraKeys.cookie, "");
        String url = BaseUrlHolder.baseUrl + "setGame.html?paper_id=" + paperBean.getPaper_id();
        // The session goes as a cookie, not in the address, and is handed over before loadUrl so
        // it is in place for the first request.
        NetworkUtils.setCookie(this, url, cookie);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Load errors are only logged under tag; nothing else reacts to them.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e(tag, description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (scheme.equals("android")) {
                    Set<String> names = uri.getQueryParameterNames();
                    for (String name : names) {
                        if ("detail".equals(name)) {
                            setToolbarTitle("题目详情");
                        }
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar becomes invisible but keeps its layout space; any lower value
                // shows it and moves it to that percentage.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 使WebView可以执行返回到上一页操作
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the toolbar arrow: it walks back through the page history
        // and consumes the event, so default back handling runs only when there is nothing to go
        // back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            setToolbarTitle(paperBean.getPaper_name());
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking is paired: each pause is reported here and each resume in
        // onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
