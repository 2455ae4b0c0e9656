/*
 * Shows the error-book list for one knowledge point in a WebView and links that page back to
 * native screens. onCreate reads the knowledge bean and the error type from the Intent. Each
 * onResume configures the WebView, syncs the stored cookie for stu-errorbook.html and loads it.
 * When a page finishes, the knowledge id and error type are passed to the page's stu_errorbook
 * function, and navigations that use the android scheme open ErrorBookDetailActivity instead. A
 * WebChromeClient mirrors the loading progress on the progress bar.
 */
package com.misalia.czmath.student.main.errorbook.errorlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.ErrorBookBean;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.errorbook.detail.ErrorBookDetailActivity;
import com.misalia.czmath.widgets.view.MyWebView;

import java.util.Set;

public class ErrorBookListActivity extends ToolbarActivity {
    @BindView(R.id.mProgress)
    ProgressBar mProgressBar;
    @BindView(R.id.webview)
    MyWebView mWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String TAG = "ErrorBookListActivity";

    /**
     * Comes from the Intent under the key knowledgeBean; it supplies both the toolbar title and
     * knowledgeId.
     */
    private ErrorBookBean.KnowledgeListBean knowledgeBean;
    /**
     * Read from the errorType extra, and -1 when the extra is absent; the page script receives it
     * as a quoted string.
     */
    private int errorType;
    /**
     * Kept in a field so both web callbacks can use it: the page script receives it, and so does
     * the detail screen.
     */
    private String knowledgeId;

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_error_list);
        ButterKnife.bind(this);
        // knowledgeBean must be in the Intent, because the next lines read its name and id.
        knowledgeBean = getIntent().getParcelableExtra("knowledgeBean");
        errorType = getIntent().getIntExtra("errorType", -1);
        setToolbarTitle(knowledgeBean.getKnowledge_name());
        knowledgeId = knowledgeBean.getKnowledge_id();
        Log.e(TAG, knowledgeId + ":" + errorType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Removes any Java objects registered under these three names before JavaScript is enabled
        // below.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");                             // 设置编码
        mWebView.getSettings().setUseWideViewPort(true);                                        // 将图片调整到适合webView的大小
        mWebView.getSettings().setSavePassword(false);                                          // 禁止保存密码
        mWebView.getSettings().setLoadWithOverviewMode(true);                                   // 缩放至屏幕的大小
        // The session cookie is saved in preferences and defaults to an empty string. It is synced
        // for the page URL before loadUrl so that the first request carries it.
        String cookie = (String) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.cookie, "");
        String url = BaseUrlHolder.baseUrl + "stu-errorbook.html";
        NetworkUtils.syncCookie(this, url, cookie);

        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            /**
             * 在js中调用window.location.href="abc://returnApp";即可触发shouldOverrideUrlLoading方法
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Only URLs with the android scheme are handled here and consumed; every other URL
                // goes to the default WebViewClient handling.
                if(uri.getScheme().equals("android")) {
                    // uri需要自定义
                    Set<String> set = uri.getQueryParameterNames();
                    String param = "";
                    for(String s : set) {
                        if("args".equals(s)) {
                            param = uri.getQueryParameter(s);
                            String[] params = param.split(",");
                            String item_id = params[0];
                            String status = params[1];
                            Intent intent = new Intent(ErrorBookListActivity.this, ErrorBookDetailActivity.class);
                            intent.putExtra("item_id", item_id);
                            intent.putExtra("status", status);
                            intent.putExtra("knowledge_id", knowledgeId);
                            startActivity(intent);
                        }
                    }

                    // Returning true stops the WebView from loading the android-scheme URL itself.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                // For knowledge id 42 and error type 2 this builds
                // javascript:stu_errorbook('42','2'). Both values are inserted into the script
                // exactly as they are.
                String js="javascript:stu_errorbook('" + knowledgeId + "','" + errorType + "')";
                // The script's return value is not used.
                mWebView.evaluateJavascript(js,new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });

        //setWebChromeClient辅助webView处理javascript的对话框,网站图标,网站标题等等;
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            // 监视进度加载
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar becomes INVISIBLE, so it keeps its layout space. Any lower value
                // shows the bar and sets its progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }
}
