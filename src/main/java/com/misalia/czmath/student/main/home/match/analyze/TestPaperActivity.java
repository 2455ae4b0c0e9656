/*
 * Shows a competition's full paper as read-only text. It takes the competition parcel from the
 * intent, fetches the paper through startCompetition and appends one text block per question to a
 * vertical layout. Its static helpers for parsing, formatting and adding blocks are also used by
 * ProblemAnalyzeActivity.
 */
package com.misalia.czmath.student.main.home.match.analyze;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PaperTestBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.home.match.answercard.AnswerCardRemoteDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * Read-only paper of a competition whose end time has passed unsubmitted ("competitionBean"):
 * every question with its options, answer and analysis.
 */
public class TestPaperActivity extends ToolbarActivity {

    private Toolbar toolbar;
    private LinearLayout questionsLayout;
    private Disposable disposable;

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_questions);
        toolbar = findViewById(R.id.toolbar);
        questionsLayout = findViewById(R.id.ll_questions);
        // The parcel is required; its name titles the toolbar and its paper id selects the paper.
        MatchBean.CompetitionListBean competition = getIntent().getParcelableExtra("competitionBean");
        setupToolbar(competition.getName());

        String cookie = (String) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.cookie, "");
        // The competition_start reply is the source of the questions; the io scheduler does the
        // fetch and the main thread adds the views.
        disposable = AnswerCardRemoteDataSource.getInstance().startCompetition(competition.getPaper_id(), cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> response) throws Exception {
                        List<PaperTestBean.ResultBean> results = parsePaper(response.body());
                        // Questions are numbered by list position, starting at 1.
                        for (int i = 0; i < results.size(); i++) {
                            addText(questionsLayout, questionText(i + 1, results.get(i).getData()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(TestPaperActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the request so that no views are added after the activity is gone.
        disposable.dispose();
    }

    /**
     * The questions of a competition_start reply, "jsonpcallback({...})".
     */
    static List<PaperTestBean.ResultBean> parsePaper(String body) {
        // Removing the prefix and then the last character leaves the inner JSON; the body must end
        // with the closing parenthesis, since exactly one trailing character is cut.
        String json = body.replace("jsonpcallback(", "");
        return JSON.parseObject(json.substring(0, json.length() - 1), PaperTestBean.class).getResult();
    }

    /**
     * "n. stem", the options, the answer and the analysis of one question.
     */
    static String questionText(int n, PaperTestBean.ResultBean.DataBean data) {
        // Only the first entry of qs supplies the options, answer and analysis.
        PaperTestBean.ResultBean.DataBean.QsBean qs = data.getQs().get(0);
        StringBuilder text = new StringBuilder(n + ". " + data.getStem());
        for (String opt : qs.getOpts()) {
            text.append("\n").append(opt);
        }
        text.append("\n正确答案：").append(qs.getAns());
        text.append("\n解析：").append(qs.getExp());
        return text.toString();
    }

    /**
     * Each call appends a new TextView at the end of the layout, so blocks appear in call order.
     * The 24-pixel bottom padding separates one block from the next.
     */
    static void addText(LinearLayout layout, String text) {
        TextView textView = new TextView(layout.getContext());
        textView.setText(text);
        textView.setPadding(0, 0, 0, 24);
        layout.addView(textView);
    }
}
