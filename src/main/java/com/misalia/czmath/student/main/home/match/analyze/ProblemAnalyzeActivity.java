/*
 * Shows the analysis of a submitted competition. It fetches the student's answer record and the
 * paper's questions at the same time and pairs the two replies. It then appends one text block per
 * shown answer to a vertical layout. Question parsing, question text and block creation come from
 * TestPaperActivity's static helpers, so both screens lay out a question the same way. The
 * subscription is held and disposed in onDestroy.
 */
package com.misalia.czmath.student.main.home.match.analyze;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.AnswerResultBean;
import com.misalia.czmath.beans.PaperTestBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.home.match.answercard.AnswerCardRemoteDataSource;
import com.misalia.czmath.student.main.home.match.answerresult.detail.AnswerResultApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * Analysis of a submitted competition ("paper_id"): the question "questionNum" (1-based) alone,
 * or without it every question, each with the student's answer.
 */
public class ProblemAnalyzeActivity extends ToolbarActivity {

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
        setupToolbar("解析");
        String paperId = getIntent().getStringExtra("paper_id");
        // A missing extra gives 0, which means every answer is shown.
        final int questionNum = getIntent().getIntExtra("questionNum", 0);

        // The stored cookie, or an empty string when none is saved, goes with both requests.
        String cookie = (String) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.cookie, "");
        // zip waits for both replies and combines them once. If either request fails, only the
        // toast is shown and no block is added. The requests run on the io scheduler and results
        // arrive on the main thread, where views can be added.
        disposable = Observable.zip(AnswerResultApiClient.getInstance().fetchResult(paperId, cookie),
                AnswerCardRemoteDataSource.getInstance().startCompetition(paperId, cookie),
                new BiFunction<Response<AnswerResultBean>, Response<String>, Object[]>() {
                    @Override
                    public Object[] apply(Response<AnswerResultBean> result, Response<String> paper) {
                        // The array carries two lists of different types; accept casts them back
                        // in the same order, records first and then questions.
                        return new Object[]{result.body().getAnswer_record(), TestPaperActivity.parsePaper(paper.body())};
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object[]>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void accept(Object[] loaded) throws Exception {
                        List<AnswerResultBean.AnswerRecordBean> records = (List<AnswerResultBean.AnswerRecordBean>) loaded[0];
                        List<PaperTestBean.ResultBean> questions = (List<PaperTestBean.ResultBean>) loaded[1];
                        // Numbering follows each record's position, not the question list, so with
                        // questionNum 3 only the third record is shown and it is labelled 3.
                        for (int i = 0; i < records.size(); i++) {
                            AnswerResultBean.AnswerRecordBean record = records.get(i);
                            boolean shown = questionNum == 0 || questionNum == i + 1;
                            if (shown) {
                                showRecord(i + 1, record, questions);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(ProblemAnalyzeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showRecord(int n, AnswerResultBean.AnswerRecordBean record, List<PaperTestBean.ResultBean> questions) {
        for (PaperTestBean.ResultBean question : questions) {
            // Questions are matched to the record by id. Every question with that id adds a block,
            // so the blocks follow the order of the records.
            if (question.getData().get_id().equals(record.getQuestion_id())) {
                // A null or empty answer is shown as 未作答 instead of blank text.
                String answer = record.getQuestion_result() == null || record.getQuestion_result().isEmpty()
                        ? "未作答" : record.getQuestion_result();
                // Status 1 is marked 正确 and any other value 错误.
                TestPaperActivity.addText(questionsLayout, TestPaperActivity.questionText(n, question.getData())
                        + "\n你的答案：" + answer + (record.getStatus() == 1 ? "（正确）" : "（错误）"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending requests and keeps accept from adding views to a destroyed
        // activity.
        disposable.dispose();
    }
}
