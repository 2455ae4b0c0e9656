/*
 * Runs a timed online match inside a WebView. The answering window comes from the competition's
 * minute limit, capped by its end time. The toolbar counts down once per second, and answers are
 * submitted automatically when the window runs out. The page reports answers and commands by
 * navigating to android: URLs, which are intercepted to fill the shared answers list, toggle the
 * toolbar or request a submit. The activity calls back into the page with evaluateJavascript.
 * Submitting is delegated to MatchAnswerPresenter, which shows and hides the submitting dialog
 * through the MatchAnswerView callbacks.
 */
package com.misalia.czmath.student.main.home.match.answer;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.misalia.czmath.R;
import com.misalia.czmath.base.AnswerToolbarActivity;
import com.misalia.czmath.beans.AnswerBean;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.TimeFormatter;
import com.misalia.czmath.student.main.home.match.answercard.AnswerCardActivity;
import com.misalia.czmath.student.main.home.match.answercard.AnswerCardRemoteDataSource;
import com.misalia.czmath.widgets.view.MyWebView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线赛答题
 */
public class MatchAnswerActivity extends AnswerToolbarActivity implements MatchAnswerView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mWebView)
    MyWebView mWebView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_answercard)
    TextView tv_answercard;
    @BindView(R.id.iv_match_answer_hit1)
    ImageView iv_match_answer_hit1;
    @BindView(R.id.iv_match_answer_hit2)
    ImageView iv_match_answer_hit2;

    /**
     * Read from the "competitionBean" extra in onCreate. It supplies the minute limit, end time,
     * paper id and question count used throughout.
     */
    MatchBean.CompetitionListBean competition;

    private Dialog unfinishedDialog;
    private Dialog submittingDialog;
    private Dialog submitDialog;

    private MatchAnswerPresenter presenter;

    /**
     * Set to the newest instance in onCreate, and used as the context of the shortened-time toast.
     */
    public static MatchAnswerActivity instance = null;

    private String tag = "MatchAnswerActivity";

    /**
     * Holds one AnswerBean per answer reported by the page. Its size is compared with the
     * competition's question count to decide whether to show the leave and submit dialogs. The
     * same list goes to the presenter and the answer card.
     */
    private ArrayList<AnswerBean> answers = new ArrayList<>();

    /**
     * Disposed either when the countdown reaches zero or in onDestroy, so a destroyed activity
     * receives no further ticks or automatic submit.
     */
    private Disposable timerSubscription;

    /**
     * Length of the answering window in seconds, fixed once in onCreate. The tick whose index
     * equals it triggers the automatic submit.
     */
    private long totalSeconds;

    /**
     * Index of the latest tick, starting at 0 one second after the countdown begins. It is sent as
     * the used time when submitting and passed to the answer card.
     */
    private long elapsedSeconds;

    private long remainingMillis;

    /**
     * Called by the presenter after a response has been handled or after an error.
     */
    @Override
    public void hideSubmitting() {
        submittingDialog.dismiss();
    }

    /**
     * The presenter receives this activity both as its Activity context and as its attached view.
     * It must exist before any dialog or tick can call submitAnswers.
     */
    public void initPresenter() {
        presenter = new MatchAnswerPresenter(this, AnswerCardRemoteDataSource.getInstance());
        presenter.attachView(this);
    }


    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Does nothing, so on a failed submit the only feedback is whatever toast the presenter shows.
     */
    @Override
    public void onSubmitError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_student_main_match_answer);
        // Registration pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        competition = getIntent().getParcelableExtra("competitionBean");
        initPresenter();

        // Shown and hidden only through showSubmitting and hideSubmitting, which the presenter
        // calls around its request.
        submittingDialog = DialogUtils.createLoadingDialog(this, "已到提交答案时间，正在提交答案");


        // Its confirm button calls onBackPressed directly, which finishes the activity without
        // going through the back-key interception in onKeyDown.
        unfinishedDialog = DialogUtils.createTwoChoiceDialog(this, "你未完成答题，确定要离开么?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unfinishedDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unfinishedDialog.dismiss();
                        onBackPressed();
                    }
                }
        );
        // Shown when the page asks to submit while the number of answers differs from the question
        // count. Confirming submits with the elapsed seconds at that moment.
        submitDialog = DialogUtils.createTwoChoiceDialog(this, "您还有题目未作答，确定提交?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitDialog.dismiss();
                        presenter.submitAnswers(competition, answers, elapsedSeconds);

                    }
                }
        );


        // Example: a 30-minute limit gives 1,800,000 ms. If the end time is only 10 minutes away,
        // closeMillis is 600,000, so the window shrinks to 600,000 ms and a toast is shown. A past
        // end time clamps the window to 0.
        try {
            //1.计算出剩余时间
            remainingMillis = competition.getTime() * 60 * 1000;
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String endTime = competition.getEndtime();
            long time = sdf.parse(endTime).getTime();
            long closeMillis = time - date.getTime();

            if (closeMillis < remainingMillis) {
                remainingMillis = Math.max(closeMillis, 0);
                Toast.makeText(instance, "距离测试截止时间不足" + competition.getTime() + "分钟", Toast.LENGTH_SHORT).show();
            }

            // With a 600,000 ms window this gives 600 seconds, and the toolbar first shows the
            // full time before any tick arrives.
            totalSeconds = (int) remainingMillis / 1000;
            setupToolbar(TimeFormatter.formatMinutesSeconds(totalSeconds));
            //2.测试倒计时
            timerSubscription = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The first emission is 0, one second after subscribing. Each tick
                            // therefore shows totalSeconds minus the tick index: 600, 599, and so
                            // on for a 600-second window.
                            elapsedSeconds = aLong;
                            long restSeconds = totalSeconds - aLong;
                            // Matches exactly once, on the tick where 300 seconds remain. A window
                            // shorter than that never shows this toast.
                            if (restSeconds == 300) {
                                Toast.makeText(MatchAnswerActivity.this, "距离结束作答不足5分钟", Toast.LENGTH_LONG).show();
                            }
                            setupToolbar(TimeFormatter.formatMinutesSeconds(restSeconds));
                            //停止计时
                            if (!timerSubscription.isDisposed() && totalSeconds == aLong) {
                                // The timer is disposed before submitting so that later ticks
                                // cannot submit again. With a zero-length window this happens on
                                // the very first tick.
                                timerSubscription.dispose();
                                presenter.submitAnswers(competition, answers, aLong);
                            }

                        }
                    });
        } catch (ParseException e) {
            // If the end time does not match the yyyy-MM-dd HH:mm:ss pattern, no countdown starts
            // and the toolbar is never set up from here.
            e.printStackTrace();
        }


        // Three named JavaScript interfaces are removed from the WebView before JavaScript is
        // enabled.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 保存网页用户名密码信息
        webSettings.setSavePassword(false);
        // 断开WebView与本地文件系统的链接
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置UTF-8编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // The stored cookie string is appended as the URL's query and synced into the cookie store
        // for that URL before loading.
        String cookie = (String) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.cookie, "");
        String url = BaseUrlHolder.baseUrl + "stu-match.html" + "?" + cookie;

        NetworkUtils.syncCookie(this, url, cookie);
        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finish, the page's and_paperid function receives the paper id.
                // Its return value is only logged.
                mWebView.evaluateJavascript("javascript:and_paperid('" + competition.getPaper_id() + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.e(tag, s + "...........................");
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // android: URLs act as messages from the page. Each query key is handled in turn,
                // so one URL can carry several commands.
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("android")) {
                    for (String key : uri.getQueryParameterNames()) {
                        if ("ans".equals(key)) {
                            // Takes the text after the first "ans=", up to any later "ans=", as
                            // JSON. Runs of spaces are removed before parsing it into an
                            // AnswerBean.
                            String json = uri.toString().split("ans=")[1];
                            AnswerBean answerBean = JSON.parseObject(json.replaceAll(" +", ""), AnswerBean.class);
                            // Matching relies on AnswerBean.equals. A matching entry already in
                            // the list only has its answer text replaced, so repeated answers to
                            // one question never grow the list.
                            if (answers.contains(answerBean)) {
                                int i = answers.indexOf(answerBean);
                                answers.get(i).setTestAns(answerBean.getTestAns());
                            } else
                                answers.add(answerBean);
                        } else if ("hidetoobar".equals(key)) {
                            toolbar.setVisibility(View.GONE);
                        } else if ("opentoobar".equals(key)) {
                            toolbar.setVisibility(View.VISIBLE);
                        } else if ("ansSubmit".equals(key)) {//答题交卷

                            // A submit request with an answer count different from the question
                            // count goes through the confirmation dialog. Otherwise the answers
                            // are submitted straight away.
                            if (answers.size() != competition.getQuestion_num()) {
                                submitDialog.show();
                            } else {
                                presenter.submitAnswers(competition, answers, elapsedSeconds);
                            }

                        }
                    }

                    // Returning true keeps the WebView from trying to load the android: URL. Every
                    // other scheme gets the default handling.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible and updates its progress until loading reaches 100, then
                // it is hidden.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

        // The hint overlay appears only until the stored flag has been set by the second hint.
        if (!((boolean) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.answerShowHit, false))) {
            bindHitHints();
        }
    }

    /**
     * A two-step overlay. Touching the first hint swaps it for the second. Touching the second
     * hides it and stores answerShowHit, so later visits skip the hints.
     */
    private void bindHitHints() {
        iv_match_answer_hit1.setVisibility(View.VISIBLE);
        iv_match_answer_hit1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                iv_match_answer_hit1.setVisibility(View.GONE);
                iv_match_answer_hit2.setVisibility(View.VISIBLE);

                return true;
            }
        });
        iv_match_answer_hit2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                iv_match_answer_hit2.setVisibility(View.GONE);
                PrefsUtils.put(MatchAnswerActivity.this, ExtraKeys.spName, ExtraKeys.answerShowHit, true);

                return true;
            }
        });
    }

    /**
     * Any intent delivered to the running activity that carries a question_id makes the page jump
     * to that question through andGoTopic.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(tag, "onNewIntent");
        String question_id = intent.getStringExtra("question_id");
        mWebView.evaluateJavascript("javascript:andGoTopic('" + question_id + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e(tag, s + "...........................");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Log.e(tag, "onResume");
    }

    /**
     * Opens the answer card with the competition, the used time under "usTime", and the current
     * answers list.
     */
    @OnClick(R.id.tv_answercard)
    public void toAnswerCard(View view) {
        Intent toCard = new Intent(this, AnswerCardActivity.class);
        toCard.putExtra("competitionBean", competition);
        toCard.putExtra("usTime", elapsedSeconds);
        toCard.putParcelableArrayListExtra("answerBeenList", answers);
        startActivity(toCard);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The presenter is detached and the countdown disposed, so neither a late response nor a final
     * tick acts on this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
    }

    /**
     * Every back-key press is consumed. The unfinished dialog appears only while fewer answers
     * than questions exist.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (competition.getQuestion_num() > answers.size()) {
                unfinishedDialog.show();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the presenter just before the network request starts.
     */
    @Override
    public void showSubmitting() {
        submittingDialog.show();
    }

    // 设置标题栏
    public void setupToolbar(String title) {
        // 标题
        setTitle(null);
        // 导航图标
        getToolbar().setNavigationIcon(R.mipmap.goback);
        ((TextView) getToolbar().findViewById(R.id.tv_title)).setText(title);
        // 设置返回监听
        setSupportActionBar(getToolbar());
        // setupToolbar runs again on every tick, so this listener and the action bar settings are
        // reapplied each second along with the title.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (competition.getQuestion_num() > answers.size()) {
                    unfinishedDialog.show();
                } else MatchAnswerActivity.this.onBackPressed();
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


}
