/*
 * Shows one error-book question in a WebView and lets the student mark it mastered or remove it.
 * onCreate reads the item id and status from the intent and loads a page whose URL carries the
 * stored cookie. Once that page finishes loading, the activity calls the page's stu_errorcon
 * function with the item id. The two buttons pass the id to ErrorBookDetailPresenter, which calls
 * back through ErrorBookDetailView to toggle the loading dialog and grey out the mastered button.
 * The presenter is attached in onCreate and detached in onDestroy.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.widgets.view.MyWebView;

public class ErrorBookDetailActivity extends ToolbarActivity implements ErrorBookDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Mastered button, disabled with the signed background once the item is known to be mastered,
     * either from the status extra or from showMastered.
     */
    @BindView(R.id.tv_master)
    ImageView tv_master;
    @BindView(R.id.mWebView)
    MyWebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_remove)
    TextView tv_remove;


    /**
     * Value of the "item_id" extra, or null if the intent lacks it; used both in the page script
     * call and in every presenter request.
     */
    private String itemId;

    private ErrorBookDetailPresenter presenter;
    private String status;
    /**
     * Created only at the end of onCreate, so showLoading and dismissLoading depend on onCreate
     * having completed.
     */
    private Dialog loadingDialog;

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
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
     * Builds the presenter over the shared repository instance and attaches this activity as its
     * view; onDestroy pairs this with detachView.
     */
    public void initPresenter() {
        presenter = new ErrorBookDetailPresenter(this, ErrorBookDetailRepositoryImpl.getInstance());
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_book_detail);
        ButterKnife.bind(this);

        setToolbarTitle("题目详情");

        itemId = getIntent().getStringExtra("item_id");
        status = getIntent().getStringExtra("status");

        // Removes these named JavaScript interfaces from the WebView before JavaScript is turned
        // on below.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);            //支持js
        settings.setSavePassword(false);                //不保存密码
        settings.setAllowFileAccess(false);             //禁止访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setDefaultTextEncodingName("UTF-8");    //设置编码格式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);       //不缓存
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


        // Stored cookie, or an empty string if none is saved; it is appended raw as the page URL's
        // query and also synced for that URL.
        String cookie = (String) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.cookie, "");
        // For example, with a stored cookie of "sid=abc" the page loaded is baseUrl +
        // "stu-errorcon.html?sid=abc".
        String url = BaseUrlHolder.baseUrl + "stu-errorcon.html?" + cookie;
        NetworkUtils.syncCookie(this, url, cookie);

        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs after each finished page load and passes the item id, quoted as a string,
                // to the page's stu_errorcon function; the returned value is ignored.
                mWebView.evaluateJavascript("javascript:stu_errorcon('" + itemId + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

            }


            //点击超链接之后进行重写,
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link with the android scheme is claimed by returning true and nothing else is
                // done with it; any other link goes to the default handling.
                boolean intercept = false;
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                //拦截自定义协议uri并且处理
                boolean customize = scheme.equals("android");
                if (customize) {

                    intercept = true;
                }

                return intercept ? true : super.shouldOverrideUrlLoading(view, url);//返回true说明已经自己处理了此链接，否则由系统自己处理
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; any lower value shows it at that value, so 40 shows the
                // bar at 40.
                if (newProgress == 100) {
                    //加载完毕的时候
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    //加载中的时候
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

        });
        // "0" gives the not-mastered look, and "1" disables the button with the mastered look,
        // matching showMastered; a null or other status leaves the layout's default.
        if ("0".equals(status)) {
            tv_master.setBackgroundResource(R.drawable.bj_nosign);
        } else if ("1".equals(status)) {
            tv_master.setEnabled(false);
            tv_master.setBackgroundResource(R.drawable.bj_sign);
        }

        initPresenter();
        // Clicks cannot reach the presenter until onCreate returns, so the dialog already exists
        // whenever the presenter shows it.
        loadingDialog = DialogUtils.createLoadingDialog(this, "数据正在加载,请稍候...");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick(R.id.tv_master)
    public void toMaster(View view) {
        // Sends the mark request; on success the presenter calls showMastered.
        presenter.markMastered(itemId);
    }

    @OnClick(R.id.tv_remove)
    public void toRemove(View view) {
        // Sends the remove request; on success the presenter shows a toast and finishes this
        // activity.
        presenter.removeError(itemId);
    }


    @Override
    public void showMastered() {
        // Same state as the status "1" branch in onCreate, so the button cannot send the mark
        // again.
        tv_master.setEnabled(false);
        tv_master.setBackgroundResource(R.drawable.bj_sign);
    }

}
