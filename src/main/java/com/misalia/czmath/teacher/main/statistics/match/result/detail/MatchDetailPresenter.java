/*
 * Loads one class's results for a paper and sends each part to the view. It first checks
 * connectivity and reads the stored cookie. It then asks the repository on an IO thread and
 * handles the reply on the main thread. On a login flag of 0 it splits the completion text into
 * completed and total counts, formats the average time and passes along the knowledge map with its
 * ordered name list. Flags 1 and 2 show a toast and restart to login. The inherited view is
 * dereferenced on every path, so it must be attached before loading.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.MatchDetailBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.TimeFormatter;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MatchDetailPresenter extends BasePresenter<MatchDetailView> {
    private Activity activity;
    /**
     * Injected so the presenter can be given any data source, not only the Retrofit-backed
     * repository.
     */
    private MatchDetailDataSource repository;

    public MatchDetailPresenter(Activity activity, MatchDetailDataSource repository) {
        this.activity = activity;
        this.repository = repository;
    }

    /**
     * Returns without a request when offline (after a toast) or when no cookie is stored. Both
     * early returns call hideLoading.
     */
    public void loadMatchDetail(String classNo, String paperId) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getString(2131558459), Toast.LENGTH_LONG).show();
            view.hideLoading();
            return;
        }
        // The cast requires that whatever is stored under this key is a String.
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            view.hideLoading();
            return;
        }
        // subscribeOn moves the request off the main thread. observeOn brings the result back to
        // it, which the toasts and view calls below need.
        addDisposable(repository.loadMatchDetail(classNo, paperId, cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MatchDetailBean>>() {
                    @Override
                    public void accept(Response<MatchDetailBean> response) throws Exception {
                        MatchDetailBean body = response.body();
                        int loginFlag = body.getLoginFlag();
                        // 0: data loaded; 1 and 2: session rejected, back to login
                        switch (loginFlag) {
                            case 0:
                                String completion = body.getCompletion();
                                // The completion text must contain a slash. For example, "18/30"
                                // shows 18 completed out of 30.
                                String[] strings = completion.split("/");
                                view.showCompletedCount(strings[0]);
                                view.showTotalCount(strings[1]);
                                int paperRate = body.getPaper_rate();
                                view.showPaperRate(paperRate);
                                int averageTime = body.getAverage_time();
                                String formatMinutesSeconds = TimeFormatter.formatMinutesSecondsCn(averageTime);
                                view.showAverageTime(formatMinutesSeconds);
                                // The map holds each point's results, and the list fixes the order
                                // in which the points are shown.
                                Map<String, List<MatchDetailBean.KnowledgeResult>> knowledgeMap = body.getKnowledge();
                                List<String> listPoint = body.getKnowPointNameList();
                                view.showKnowledgePoints(knowledgeMap, listPoint);
                                break;
                            case 1:
                                Toast.makeText(activity, 2131558434, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, 2131558461, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                        // Runs after every flag, including values that match no case.
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the loading state ends, but no message is shown.
                        view.hideLoading();
                    }
                }));
    }
}
