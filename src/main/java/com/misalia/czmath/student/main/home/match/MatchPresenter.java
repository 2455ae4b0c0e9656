/*
 * Fetches the competition list for a level through MatchProxy and passes the results to the
 * MatchView held by BasePresenter. Both public methods first check the network, then read the
 * login cookie from preferences, and make no request when the cookie is empty. Each request runs
 * on the io scheduler, delivers its result on the main thread, and is registered with
 * addDisposable. initialize uses the login flag and the competition list, while loadTabList uses
 * only the level list.
 */
package com.misalia.czmath.student.main.home.match;

import com.misalia.czmath.beans.MatchBean;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

/**
 * 竞赛列表Presenter
 */

public class MatchPresenter extends BasePresenter<MatchView> {

    private Activity mActivity;
    private MatchProxy mMatchProxy;

    /**
     * The activity is used for toasts, preferences, network checks and the login restart. The
     * proxy is passed in, so any MatchProxy source can supply the data.
     */
    public MatchPresenter(Activity activity, MatchProxy matchProxy) {
        this.mActivity = activity;
        this.mMatchProxy = matchProxy;
    }

    public void initialize(int level_id) {
        // With no network only a long toast appears, and the view is left untouched.
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        } else {
            // The cookie defaults to an empty string, so without a stored login nothing is
            // requested and no message is shown.
            String cookie = (String) PrefsUtils.get(mActivity, ExtraKeys.spName, ExtraKeys.cookie, "");
            if (!TextUtils.isEmpty(cookie)) {
                // The subscription is handed to addDisposable so the presenter keeps hold of it.
                addDisposable(mMatchProxy.getCompetition(level_id, cookie)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<MatchBean>>() {
                            @Override
                            public void accept(@NonNull Response<MatchBean> matchBeanResponse) throws Exception {
                                MatchBean matchBean = matchBeanResponse.body();
                                // Flag 0 shows the list. Flags 1 and 2 show a message and leave
                                // through restartToLogin. Any other value changes nothing.
                                switch (matchBean.getLoginFlag()) {
                                    case 0:
                                        List<MatchBean.CompetitionListBean> competition_list = matchBean.getCompetition_list();
                                        // A null list leaves the view unchanged.
                                        if (competition_list != null) {
                                            view.showPapers(competition_list);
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
                        }, new Consumer<Throwable>() {
                            // Errors are consumed here, with no toast and no view update.
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                            }
                        }));
            }
        }
    }

    /**
     * Sends the same request as initialize but ignores the login flag and reads only the level
     * list, so a flag of 1 or 2 does not lead back to login here.
     */
    public void loadTabList(int level_id) {
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        } else {
            String cookie = (String) PrefsUtils.get(mActivity, ExtraKeys.spName, ExtraKeys.cookie, "");
            if (!TextUtils.isEmpty(cookie)) {
                addDisposable(mMatchProxy.getCompetition(level_id, cookie)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<MatchBean>>() {
                            @Override
                            public void accept(@NonNull Response<MatchBean> matchBeanResponse) throws Exception {
                                MatchBean matchBean = matchBeanResponse.body();
                                // The level list is passed to the view as it is, even when it is
                                // null.
                                view.showTabList(matchBean.getLevel_list());
                            }
                        }, new Consumer<Throwable>() {
                            // As in initialize, errors end the request silently.
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                            }
                        }));
            }
        }
    }
}
