/*
 * WebView from the bundled web SDK that, when inflated from XML, applies its settings, adds a thin
 * horizontal progress bar as a child and routes URL loads through its own client. Only the
 * two-argument constructor does this setup; the one-argument constructor just sets a background
 * colour and leaves context and progressBar null. The chrome client drives the bar from page
 * progress, hiding it at 100 and showing it again when a new load reports less.
 */
package com.misalia.czmath.widgets.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
    Context context;
    private ProgressBar progressBar;   // 网页加载的进度条

    /**
     * Returns true, marking every URL as handled by this client.
     */
    private WebViewClient urlLoadingClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.a(url);
            return true;
        }
    };

    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context must be assigned before initViews runs, because initViews builds the progress
        // bar from it.
        this.context = context;
        configureSettings();
        initViews();
        getView().setClickable(true);
    }

    /**
     * 初始化UI组件，为其注册事件
     */
    private void initViews() {
        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // The height of 10 is in pixels, since LayoutParams takes raw pixel sizes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 10);
        progressBar.setLayoutParams(params);
        progressBar.setProgress(0);
        addView(progressBar);
        setWebViewClient(urlLoadingClient);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                if (progress == 100) {
                    progressBar.setVisibility(GONE);  // 加载完网页进度条消失
                } else {
                    // 网页正在加载，打开进度条
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(progress);
                }
            }
        });
    }

    /**
     * 进行一些常见的设置.
     */
    private void configureSettings() {
        WebSettings settings = getSettings();
        settings.g(true);
        settings.f(true);
        settings.a(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.j(false);
        settings.c(false);
        settings.k(true);
        settings.i(true);
        settings.b(true);
        settings.d(true);
        settings.e(true);
        // Long.MAX_VALUE leaves the app cache size effectively uncapped.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //支持插件
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.a(0);
        settings.h(false);
    }
}
