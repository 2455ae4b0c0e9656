/*
 * Fetches class statistics from the server and hands the result to a StatisticsMatchView. Both
 * load methods follow the same path: check the network, read the saved cookie from preferences,
 * then subscribe to the proxy's Observable. The request runs on the io scheduler and the result is
 * observed on the Android main thread, so the view and the Toasts are only touched on the UI
 * thread. Each subscription's Disposable goes to addDisposable from BasePresenter. loadTabList
 * sends the level list to showTabs, while loadPaperList checks loginFlag before sending the
 * competition list to showPapers.
 */
package com.misalia.czmath.teacher.main.statistics.match;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.beans.StatisticsMatchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class StatisticsMatchPresenter extends BasePresenter<StatisticsMatchView> {

    /**
     * Context for the network check, the preference read, every Toast and AppUtils.restartToLogin.
     */
    private Activity mActivity;
    /**
     * Supplies the request Observables; any StatisticsMatchProxy implementation can be passed to
     * the constructor.
     */
    private StatisticsMatchProxy mStatisticsMatchProxy;

    public StatisticsMatchPresenter(Activity activity, StatisticsMatchProxy statisticsMatchProxy) {
        mActivity = activity;
        mStatisticsMatchProxy = statisticsMatchProxy;
    }

    /**
     * Requests the level tabs. With no network it only shows the nonet_warning Toast. With a
     * missing or empty cookie it returns without making a request or giving any feedback. On
     * success, loginFlag is not read here; only a non-null level list reaches showTabs.
     */
    public void loadTabList(String class_no, int level_id) {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        } else {
            // The default "" makes a missing preference look the same as an empty one, so the next
            // check rejects both cases.
            String cookie = (String) PrefsUtils.get(mActivity, ExtraKeys.spName, ExtraKeys.cookie, "");
            if (!TextUtils.isEmpty(cookie)) {
                // subscribeOn moves the call off the caller's thread, and observeOn brings both
                // consumers back to the main thread that view calls and Toasts need.
                addDisposable(mStatisticsMatchProxy.loadTabList(class_no, level_id, cookie)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<StatisticsMatchBean>>() {
                                       @Override
                                       public void accept(@NonNull Response<StatisticsMatchBean> statisticsMatchBeanResponse) throws Exception {
                                           StatisticsMatchBean statisticsMatchBean = statisticsMatchBeanResponse.body();
                                           List<StatisticsMatchBean.LevelListBean> level_list = statisticsMatchBean.getLevel_list();
                                           // A null list skips showTabs, so the view keeps
                                           // whatever tabs it already had.
                                           if (level_list != null) {
                                               view.showTabs(level_list);
                                           }
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        // The throwable is not inspected, so every failure shows
                                        // the same network_error message.
                                        Toast.makeText(mActivity, mActivity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                                    }
                                }));
            }
        }
    }

    /**
     * Posts the same request shape as loadTabList, with the same network and cookie guards.
     * class_no is final because the anonymous consumer below captures it and passes it to
     * showPapers.
     */
    public void loadPaperList(final String class_no, int level_id) {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        } else {
            String cookie = (String) PrefsUtils.get(mActivity, ExtraKeys.spName, ExtraKeys.cookie, "");
            if (!TextUtils.isEmpty(cookie)) {
                addDisposable(mStatisticsMatchProxy.loadPaperList(class_no, level_id, cookie)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<StatisticsMatchBean>>() {
                                       @Override
                                       public void accept(@NonNull Response<StatisticsMatchBean> statisticsMatchBeanResponse) throws Exception {
                                           StatisticsMatchBean statisticsMatchBean = statisticsMatchBeanResponse.body();
                                           // loginFlag 0 shows the papers. Flags 1 and 2 show the
                                           // clash or overtime message and then return to login.
                                           // Any other value does nothing.
                                           switch (statisticsMatchBean.getLoginFlag()) {
                                               case 0:
                                                   List<StatisticsMatchBean.CompetitionListBean> competition_list = statisticsMatchBean.getCompetition_list();
                                                   if (competition_list != null) {
                                                       // String.valueOf on a String returns the same text,
                                                       // or "null" when class_no is null.
                                                       view.showPapers(competition_list, String.valueOf(class_no));
                                                   }
                                                   break;
                                               case 1:
                                                   Toast.makeText(mActivity, R.string.clash_str, Toast.LENGTH_LONG).show();
                                                   AppUtils.restartToLogin(mActivity);
                                                   break;
                                               case 2:
                                                   Toast.makeText(mActivity, R.string.overtime_str, Toast.LENGTH_LONG).show();
                                                   AppUtils.restartToLogin(mActivity);
                                                   break;
                                           }
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        Toast.makeText(mActivity, mActivity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                                    }
                                }));
            }
        }
    }
}
