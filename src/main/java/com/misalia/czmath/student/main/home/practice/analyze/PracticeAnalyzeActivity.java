/*
 * Shows one practice question at a time with its content, options, the student's answer, the right
 * answer and the analysis. onCreate collects the question ids and the start position from the
 * intent. showQuestion then updates the counter and the navigation buttons and requests that
 * question's analysis using the stored login cookie. Previous and next clicks move index by one
 * and call showQuestion again. A reply with login flag 0 fills the texts through showAnalysis,
 * flags 1 and 2 send the user back to login, and onDestroy drops any pending requests.
 */
package com.misalia.czmath.student.main.home.practice.analyze;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.PracticeAnalyzeBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.RetrofitProvider;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Analysis of the questions of one practice run, one at a time. Extras: "questionIds" (ids joined
 * by commas, with a trailing comma) and "questionNum" (1-based question to show first).
 */
public class PracticeAnalyzeActivity extends ToolbarActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView tvIndex, tvContent, tvOptions, tvMyAnswer, tvAnswer, tvAnalysis, tvPrev, tvNext;
    private List<String> questionIds = new ArrayList<>();
    /**
     * Zero-based position in questionIds; onClick only moves it within 0..size-1.
     */
    private int index;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_analyze);
        toolbar = findViewById(R.id.toolbar);
        tvIndex = findViewById(R.id.tv_question_index);
        tvContent = findViewById(R.id.tv_content);
        tvOptions = findViewById(R.id.tv_options);
        tvMyAnswer = findViewById(R.id.tv_my_answer);
        tvAnswer = findViewById(R.id.tv_answer);
        tvAnalysis = findViewById(R.id.tv_analysis);
        tvPrev = findViewById(R.id.tv_prev);
        tvNext = findViewById(R.id.tv_next);
        tvPrev.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        setupToolbar("题目解析");

        // split drops trailing empty pieces but keeps leading or doubled ones, so empty pieces are
        // skipped here. For example, "12,,15," gives [12, 15].
        for (String id : getIntent().getStringExtra("questionIds").split(",")) {
            if (!id.isEmpty()) {
                questionIds.add(id);
            }
        }
        // The extra is 1-based and defaults to the first question; for example, questionNum 3
        // gives index 2.
        index = getIntent().getIntExtra("questionNum", 1) - 1;
        showQuestion();
    }

    @Override
    public void onClick(View v) {
        // Bounds are checked here as well as through the disabled buttons, so a click never moves
        // index past either end.
        if (v.getId() == R.id.tv_prev && index > 0) {
            index--;
            showQuestion();
        } else if (v.getId() == R.id.tv_next && index < questionIds.size() - 1) {
            index++;
            showQuestion();
        }
    }

    private void showQuestion() {
        // Counter and buttons are updated before the network checks, so they move even when no
        // request can be sent.
        tvIndex.setText("第" + (index + 1) + "题 / 共" + questionIds.size() + "题");
        tvPrev.setEnabled(index > 0);
        tvNext.setEnabled(index < questionIds.size() - 1);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_LONG).show();
            return;
        }
        // Without a stored cookie no request is made, and the previous question's texts stay on
        // screen.
        String cookie = (String) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the TextViews may be touched.
        disposables.add(RetrofitProvider.createRetrofit().create(PracticeAnalyzeApi.class)
                .fetchAnalysis(questionIds.get(index), cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<PracticeAnalyzeBean>>() {
                    @Override
                    public void accept(Response<PracticeAnalyzeBean> response) throws Exception {
                        PracticeAnalyzeBean body = response.body();
                        // A login flag outside 0, 1 and 2 matches no case and leaves the screen
                        // unchanged.
                        switch (body.getLoginFlag()) {
                            case 0:
                                showAnalysis(body.getData());
                                break;
                            case 1:
                                Toast.makeText(PracticeAnalyzeActivity.this, R.string.repeat_to_login, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(PracticeAnalyzeActivity.this);
                                break;
                            case 2:
                                Toast.makeText(PracticeAnalyzeActivity.this, R.string.no_permission, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(PracticeAnalyzeActivity.this);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, including an exception thrown inside the success handler,
                        // ends up here with the same network message.
                        Toast.makeText(PracticeAnalyzeActivity.this, R.string.string_net_error, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void showAnalysis(PracticeAnalyzeBean.DataBean data) {
        tvContent.setText(data.getContent());
        StringBuilder options = new StringBuilder();
        // Options are joined one per line. trim drops the final newline, and an empty list gives
        // an empty text.
        for (String option : data.getOptions()) {
            options.append(option).append('\n');
        }
        tvOptions.setText(options.toString().trim());
        // An empty or missing answer shows the not-answered literal instead of a blank.
        tvMyAnswer.setText("你的答案：" + (TextUtils.isEmpty(data.getMyAns()) ? "未作答" : data.getMyAns()));
        tvAnswer.setText("正确答案：" + data.getAns());
        tvAnalysis.setText("解析：" + data.getAnalysis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending requests keeps a late reply from reaching the views of a destroyed
        // activity.
        disposables.clear();
    }
}
