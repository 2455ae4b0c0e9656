/*
 * Loads a paper's answer result, hands it to the attached view, and opens the full analysis once a
 * result is held. loadResult checks connectivity and the stored cookie, fetches on an IO thread
 * and handles the response on the main thread, keeping the body in answerResult for
 * navigateToAnalyze. Each branch of loadResult ends with view.hideLoading, which the fragment and
 * activity rely on to dismiss the loading dialog.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.AnswerResultBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.TimeFormatter;
import com.misalia.czmath.student.main.home.match.analyze.ProblemAnalyzeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AnswerResultDetailPresenter extends BasePresenter<AnswerResultView> {

    private AnswerResultApi api;
    /**
     * Null until a response arrives; each response body replaces it, whatever its login flag.
     */
    private AnswerResultBean answerResult;
    /**
     * Used for toasts, preferences, the connectivity check, the restart to login and navigation.
     */
    private Activity activity;

    public AnswerResultDetailPresenter(Activity activity, AnswerResultApi api) {
        this.activity = activity;
        this.api = api;
    }

    /**
     * Both early returns, for no network or no stored cookie, still report hideLoading.
     */
    public void loadResult(String paperId){
        if (!NetworkUtils.isConnected(activity)) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            view.hideLoading();
            return;
        }
        // The stored cookie is sent as the request's cookie header.
        String cookie = (String)PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if(TextUtils.isEmpty(cookie)) {
            view.hideLoading();
            return;
        }

        // The subscription is passed to BasePresenter's addDisposable.
        addDisposable(api.fetchResult(paperId, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<AnswerResultBean>>() {
                    @Override
                    public void accept(Response<AnswerResultBean> response) throws Exception {
                        answerResult = response.body();
                        // 0: ok, 1 and 2: the session is no longer valid
                        switch (answerResult.getLoginFlag()) {
                            case 0:
                                view.showRightRate(answerResult.getCorrect_rate());
                                // The total time goes through TimeFormatter before it is shown.
                                view.showAvgTime(TimeFormatter.formatMinutesSecondsCn(answerResult.getAll_time()));
                                view.showAnswerRecords(answerResult.getAnswer_record());
                                break;
                            case 1:
                                Toast.makeText(activity, R.string.kicked_by_others, Toast.LENGTH_LONG).show();
                                // Shows the toast first, then restarts the app at login.
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, R.string.session_expired, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                        // Runs for any flag value, including values that match no case.
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, only the loading is hidden; nothing else on the screen
                        // changes and no message is shown.
                        view.hideLoading();
                    }
                })
        );
    }

    public void navigateToAnalyze(){
        // Returns silently when there is no result or the record list is null or empty.
        if(answerResult == null) return;
        if(answerResult.getAnswer_record() == null) return;
        if(answerResult.getAnswer_record().isEmpty()) return;
        Intent intent = new Intent(activity, ProblemAnalyzeActivity.class);
        // Unlike a grid tap, this sends no questionNum, so the analysis screen uses its own
        // starting question.
        intent.putExtra("paper_id", answerResult.getPaper_id());
        intent.putExtra("status", 0);
        activity.startActivity(intent);
    }

}
