/*
 * Submits a match's answers in two requests. It first checks the network and the stored cookie
 * token, then shows the submitting dialog. It fetches the paper through startCompetition, strips
 * the jsonp wrapper, and builds the answer summary in the paper's question order. Then it builds
 * semicolon-separated ids and correct answers and sends them with the summary, used time and token
 * through submitCompetition. The results and answerSummary fields carry data from the first step
 * to the second. The login and result flags of the reply decide whether to open the result screen,
 * return to login or report an error.
 */
package com.misalia.czmath.student.main.home.match.answer;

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
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.home.match.answercard.AnswerCardDataSource;
import com.misalia.czmath.student.main.home.match.answerresult.AnswerResultActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 答题
 */
public class MatchAnswerPresenter extends BasePresenter<MatchAnswerView> {

    private Activity activity;
    private AnswerCardDataSource answerCardRepository;
    private List<PaperTestBean.ResultBean> results;

    /**
     * One entry per paper question, each ending in ";", with an empty entry for an unanswered
     * question. It is reset at the start of each paper response.
     */
    String answerSummary = "";

    private String tag = "MatchAnswerPresenter";

    public MatchAnswerPresenter(Activity activity, AnswerCardDataSource answerCardRepository) {
        this.activity = activity;
        this.answerCardRepository = answerCardRepository;
    }

    /**
     * time is the number of seconds used and is passed through unchanged to submitCompetition.
     */
    public void submitAnswers(final MatchBean.CompetitionListBean competition, final ArrayList<AnswerBean> answers, final Long time) {
        // Without a network connection, no request is made. The view is told of the error and a
        // toast is shown.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            view.onSubmitError();
            Toast.makeText(activity, activity.getString(R.string.selector_network_error), Toast.LENGTH_LONG).show();
            return;
        }
        // The stored cookie string acts as the token for both requests. If it is empty, the method
        // returns after only notifying the view.
        final String token = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(token)) {
            view.onSubmitError();
            return;
        }
        // The dialog shown here is hidden by both subscribe consumers, after any login flag in the
        // success case and also on error.
        view.showSubmitting();
        addDisposable(
                answerCardRepository.startCompetition(competition.getPaper_id(), token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Response<String>>() {
                            @Override
                            public void accept(Response<String> responseBody) throws Exception {

                                answerSummary = "";
                                String json = responseBody.body();
                                // 去掉jsonp回调包装
                                json = json.replace("jsonpcallback(", "");
                                // Drops the trailing character, expected to be the closing
                                // parenthesis. For example, jsonpcallback({"result":[]}) becomes
                                // {"result":[]}.
                                json = json.substring(0, json.length() - 1);
                                PaperTestBean paperTest = JSON.parseObject(json, PaperTestBean.class);
                                results = paperTest.getResult();
                                for (int i = 0; i < results.size(); i++) {
                                    PaperTestBean.ResultBean resultBean = results.get(i);
                                    // hasAns stays true while no answer matches this question.
                                    // Only the first answer whose getTextNum equals the question
                                    // id is used. Example: questions A, B and C with answers "x"
                                    // for A and "y" for C give "x;;y;".
                                    boolean hasAns = true;
                                    for (int j = 0; j < answers.size(); j++) {
                                        AnswerBean answer = answers.get(j);
                                        if (resultBean.getData().get_id().equals(answer.getTextNum()) && hasAns) {
                                            hasAns = false;
                                            // Marks the question as done on the bean held in
                                            // results.
                                            resultBean.setDonestate(1);
                                            answerSummary += answer.getTestAns() + ";";
                                        }
                                    }
                                    if (hasAns) {
                                        answerSummary += ";";
                                    }
                                }
                                Log.e(tag, answerSummary);
                            }
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(new Function<Response<String>, ObservableSource<Response<SubmitBean>>>() {
                            @Override
                            public ObservableSource<Response<SubmitBean>> apply(Response<String> stringResponse) throws Exception {
                                // ids and correctAnswers follow the same order as answerSummary, for example
                                // "q1;q2;q3;". correctAnswers takes the ans of each question's first qs entry,
                                // with runs of spaces removed.
                                String ids = "";//分隔符：;
                                String correctAnswers = "";//分隔符：;
                                for (int i = 0; i < results.size(); i++) {
                                    PaperTestBean.ResultBean resultBean = results.get(i);
                                    ids += (resultBean.getData().get_id() + ";");
                                    String ans = (resultBean.getData().getQs().get(0)).getAns();
                                    correctAnswers += (ans.replaceAll(" +", "") + ";");
                                }
                                // ids, answerSummary and correctAnswers all follow the order of
                                // results, so entry n in each refers to the same question.
                                return answerCardRepository.submitCompetition(competition.getPaper_id(), ids, answerSummary, correctAnswers, time, token);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<SubmitBean>>() {
                                       @Override
                                       public void accept(Response<SubmitBean> responseBody) throws Exception {
                                           SubmitBean submitBean = responseBody.body();
                                           // 0 means logged in, and only a result_flag of 1 counts
                                           // as success: it refreshes the home screen, opens the
                                           // result screen and finishes the answering activity.
                                           // Flags 1 and 2 restart to login with different
                                           // messages. Any other value only hides the dialog.
                                           switch (submitBean.getLoginFlag()) {
                                               case 0:
                                                   if (submitBean.getResult_flag() == 1) {
                                                       EventBus.getDefault().post(new EventMessage(EventType.STUHOMEREFRESH));
                                                       Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();

                                                       Intent toResult = new Intent(activity, AnswerResultActivity.class);
                                                       toResult.putExtra("competitionBean", competition);
                                                       activity.startActivity(toResult);
                                                       activity.finish();
                                                   } else {
                                                       view.onSubmitError();
                                                       Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                                                   }
                                                   break;
                                               case 1:
                                                   Toast.makeText(activity, R.string.otherLogin, Toast.LENGTH_LONG).show();
                                                   AppUtils.restartToLogin(activity);
                                                   break;
                                               case 2:
                                                   Toast.makeText(activity, R.string.unlogin, Toast.LENGTH_LONG).show();
                                                   AppUtils.restartToLogin(activity);
                                                   break;
                                           }
                                           view.hideSubmitting();
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    // Failures from either request, the jsonp parsing or the
                                    // summary building all end here.
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        view.hideSubmitting();
                                        view.onSubmitError();
                                    }
                                })
        );
    }

}
