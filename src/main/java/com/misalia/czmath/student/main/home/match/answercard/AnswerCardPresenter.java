/*
 * Loads a competition paper and submits its answers, reporting to an AnswerCardView. loadPaper
 * fetches the questions, marks those found among the stored answers as done and builds the answers
 * string, keeping both in fields; submitAnswers later reads these fields to build its request, so
 * it relies on a successful load first. Both calls stop early without network or a stored cookie,
 * run the request on an io thread, handle the reply on the main thread and register the
 * subscription through addDisposable.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.AnswerBean;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PaperTestBean;
import com.misalia.czmath.beans.SubmitBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.home.match.answer.MatchAnswerActivity;
import com.misalia.czmath.student.main.home.match.answerresult.AnswerResultActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AnswerCardPresenter extends BasePresenter<AnswerCardView> {

    private Activity activity;
    private AnswerCardDataSource dataSource;

    /**
     * Set by loadPaper; null until the first load succeeds.
     */
    private List<PaperTestBean.ResultBean> results;//试卷问题
    /**
     * Stored answers in paper order with one semicolon-ended slot per question, empty when
     * unanswered; loadPaper only appends to it. Example: answers A and C for questions 1 and 3 of
     * 3 give "A;;C;".
     */
    String answers = "";

    private String tag = "AnswerCardPresenter";

    public AnswerCardPresenter(Activity activity, AnswerCardDataSource dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    /*
     提交结果
     */
    public void submitAnswers(final MatchBean.CompetitionListBean competition, ArrayList<AnswerBean> answerBeans, long usTime) {
        // Re-enables submit because the activity disabled it before calling; otherwise the button
        // would stay disabled.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view.setSubmitEnabled(true);
            Toast.makeText(activity, activity.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            return;
        }

        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");

        // A missing cookie ends the attempt with no message, only re-enabling submit.
        if (TextUtils.isEmpty(cookie)) {
            view.setSubmitEnabled(true);
            return;
        }

        String paper_id = competition.getPaper_id();
        String question_id = "";
        String result = "";
        // Builds two strings with a semicolon after each question, in paper order. Example: ids a
        // and b with keys "x y" and "z" give "a;b;" and "xy;z;"; the regex removes every space and
        // only the first getQs entry is read.
        for(int i=0;i<results.size();i++){
            PaperTestBean.ResultBean resultBean = results.get(i);
            question_id +=resultBean.getData().get_id()+";";
            result +=resultBean.getData().getQs().get(0).getAns().replaceAll(" +","")+";";
        }
        view.showLoading();
        // The stored-answer string fills the question_result field and the key string from the
        // loop fills answer_result.
        addDisposable(dataSource.submitCompetition(paper_id, question_id, answers,result,usTime,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<SubmitBean>>() {
                    @Override
                    public void accept(Response<SubmitBean> responsebody) throws Exception {
                        // Flag 1 counts as success: the home screen gets a refresh event, the
                        // result screen opens with the competition, and both the answering screen,
                        // through its static instance, and this screen close.
                        if (responsebody.body().getResult_flag() == 1) {//提交成功
                            EventMessage msg=new EventMessage(EventType.STUHOMEREFRESH);
                            EventBus.getDefault().post(msg);
                            Toast.makeText(activity,"提交成功",Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent(activity,AnswerResultActivity.class);
                            intent.putExtra("competitionBean",competition);
                            activity.startActivity(intent);
                            MatchAnswerActivity.instance.finish();
                            activity.finish();
                        }else{
                            Toast.makeText(activity,"提交失败",Toast.LENGTH_SHORT).show();
                        }
                        // Runs after either branch, so the dialog closes and the button returns
                        // even when the screen is finishing.
                        view.hideLoading();
                        view.setSubmitEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors end here and leave the screen open for
                        // another try.
                        Toast.makeText(activity,"提交失败",Toast.LENGTH_SHORT).show();
                        view.hideLoading();
                        view.setSubmitEnabled(true);
                    }
                }));

    }


    /*
     获取竞赛试卷
     */
    public void loadPaper(String paper_id, final ArrayList<AnswerBean> answerBeans) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.NoNet), Toast.LENGTH_LONG).show();
            return;
        }

        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");

        // Unlike submitAnswers, nothing is shown and the view is not called, so the grid stays
        // empty.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }

        view.showLoading();
        addDisposable(dataSource.startCompetition(paper_id,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> responsebody) throws Exception {
                        // Unwraps the reply: dropping the prefix and the last character turns
                        // jsonpcallback({...}) into {...} for fastjson.
                        String line = responsebody.body().replace("jsonpcallback(", "");
                        line = line.substring(0, line.length() - 1);
                        PaperTestBean paperTestBean= JSON.parseObject(line,PaperTestBean.class);
                        results = paperTestBean.getResult();//问题
                        for(int i = 0;i<results.size();i++){
                            PaperTestBean.ResultBean resultBean = results.get(i);
                            boolean isAnswer = true;
                            // Matches stored answers to questions by id via getTextNum; isAnswer
                            // lets only the first match count, so a duplicate stored answer adds
                            // nothing.
                            for(int j=0;j<answerBeans.size();j++){
                                AnswerBean answerBean = answerBeans.get(j);
                                if (resultBean.getData().get_id().equals(answerBean.getTextNum())&&isAnswer) {//本地缓存有该问题
                                    resultBean.setDonestate(1);//答题状态.0.未作答;1.已作答。
                                    answers += answerBean.getTestAns()+";";
                                    isAnswer = false;
                                }
                            }
                            // Unanswered questions still add a separator so the slots stay aligned
                            // with results.
                            if (isAnswer)
                                answers+=";";
                        }
                        Log.e(tag,answers);
                        view.showResults(results);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Errors only close the dialog; results keeps whatever it held before.
                        view.hideLoading();
                    }
                }));
    }

}
