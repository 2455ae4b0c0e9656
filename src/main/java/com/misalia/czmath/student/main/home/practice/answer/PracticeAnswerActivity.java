/*
 * Hosts a practice web page in a WebView for a knowledge point and level taken from the intent,
 * and carries the stored login cookie. The page talks back by navigating to android: scheme URLs,
 * whose query parameters hide or show the toolbar or report completion. Completion posts a home
 * refresh event, opens the result screen with the returned code and closes this one. Leaving
 * through the back key or the toolbar arrow first goes through a confirmation dialog.
 */
package com.misalia.czmath.student.main.home.practice.answer;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.home.practice.resultdetail.PracticeResultActivity;
import com.misalia.czmath.widgets.view.MyWebView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;

public class PracticeAnswerActivity extends ToolbarActivity {

    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mWebView)
    MyWebView mWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Cleared once the first completion code is handled, so later android: URLs are no longer
     * intercepted and a second result screen is not opened.
     */
    boolean urlLoadEnabled = true;

    private String knowledgeId;
    private String levelId;
    //退出提示弹出框
    private Dialog exitDialog;


    @Override
    public void setupToolbar(String toolbarTitle) {


        // Clears the default title so only the custom toolbar_title text view shows the passed
        // title.
        setTitle(null);
        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        final TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(toolbarTitle);
        setSupportActionBar(getToolbar());

        // The listener reads exitDialog only when clicked. The dialog itself is created at the end
        // of onCreate, after this method has run.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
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
        setContentView(R.layout.activity_practicefiled);
        ButterKnife.bind(this);
        setupToolbar("试练场");
        // Both ids come from the caller's extras and are null when absent. They are forwarded into
        // the page URL and to the result screen.
        knowledgeId = getIntent().getStringExtra("knowledge_id");
        levelId = getIntent().getStringExtra("mlevelId");
        // Removes these three named JavaScript interfaces before any page is loaded.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置不允许访问文件数据
        webSettings.setAllowFileAccess(false);
        //设置JavaScript能够打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //适应大分辨率
        webSettings.setUseWideViewPort(true);
        //不保存密码
        webSettings.setSavePassword(false);
        //显示大图片
        webSettings.setLoadWithOverviewMode(true);

        // The stored session cookie gets a path=/ attribute and is synced for the page URL before
        // loadUrl, so the first request can carry it.
        String cookie = (String) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.cookie, "");
        String webUrl = "http://192.168.1.176/static/practiceField.html?knowledge_id=" + knowledgeId + "&level_id=" + levelId;
        NetworkUtils.syncCookies(this, webUrl, cookie + "; path=/");
        mWebView.loadUrl(webUrl);

        mWebView.setWebViewClient(new WebViewClient() {
            //WebViewClient就是来帮助WebView处理各种通知、请求事件的
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                //加载网页资源时，回调此方法
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Uri uri = Uri.parse(url);
                // Only android: scheme URLs are treated as messages from the page, and only while
                // urlLoadEnabled is true. Each query parameter name is checked in turn.
                if (uri.getScheme().equals("android") && urlLoadEnabled) {
                    Set<String> params = uri.getQueryParameterNames();
                    for (String param : params) {
                        if ("code".equals(param)) {
                            // Set to false before the result screen starts, so a repeated code URL
                            // is ignored. The value of code is passed on as nextKnowledge_id.
                            urlLoadEnabled = false;
                            EventMessage eventMessage = new EventMessage(EventType.STUHOMEREFRESH);
                            EventBus.getDefault().post(eventMessage);
                            String code = uri.getQueryParameter(param);
                            Intent intent = new Intent(PracticeAnswerActivity.this, PracticeResultActivity.class);
                            intent.putExtra("knowledge_id", knowledgeId);
                            intent.putExtra("mlevelId", levelId);
                            intent.putExtra("nextKnowledge_id", code);
                            startActivity(intent);
                            finish();
                        } else if ("hidetoobar".equals(param)) {
                            urlLoadEnabled = true;
                            toolbar.setVisibility(View.GONE);
                        } else if ("opentoobar".equals(param)) {
                            urlLoadEnabled = true;
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                    // Returning true stops the WebView from trying to load the android: URL
                    // itself.
                    return true;
                }
                // Other URLs, and android: URLs once completion has been handled, get the default
                // handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        //进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 percent the bar is hidden and the page function practice_filed is called
                // with the knowledge id, and its return value is ignored. Below 100 the bar shows
                // the current value.
                if (newProgress == 100) {
                    //页面加载完成
                    mProgressBar.setVisibility(View.GONE);
                    mWebView.evaluateJavascript("javascript:practice_filed('" + knowledgeId + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String info) {
                        }
                    });
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

        // The first listener only dismisses the dialog. The second dismisses it and calls
        // onBackPressed, which does not pass through onKeyDown, so leaving does not reopen the
        // dialog.
        exitDialog = DialogUtils.createDoubleButtonDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                }
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        onBackPressed();
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always opens the exit dialog instead of leaving or stepping back
        // in the WebView history. Other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the Umeng analytics agent so it can track time spent on
        // this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
