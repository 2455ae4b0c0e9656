/*
 * Loads practice data and pushes it to the attached PracticeView. Each load checks connectivity
 * first and shows a toast if the device is offline. It then reads the session cookie from
 * preferences and stops without a message if the cookie is empty. Next it runs the model request
 * on the IO scheduler and handles the result on the main thread. Subscriptions are registered
 * through addDisposable from BasePresenter. The view field inherited from BasePresenter must be
 * attached by the time a response arrives, because the callbacks use it directly.
 */
package com.misalia.czmath.student.main.home.practice;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class PracticePresenter extends BasePresenter<PracticeView> {
    private PracticeModel model;
    /**
     * Used as the context for the connectivity check, toasts, preferences and restartToLogin.
     */
    private Activity activity;

    public PracticePresenter(Activity activity, PracticeModel model) {
        this.activity = activity;
        this.model = model;
    }

    //页面加载，请求数据
    public void loadKnowledgePoints(String level) {
        //判断当前是否有网络，没有则提示；
        boolean isNetOk = NetworkUtils.isNetworkAvailable(activity);
        if (!isNetOk) {
            Toast.makeText(activity, activity.getString(R.string._no_net), Toast.LENGTH_LONG).show();
            return;
        }
        // A missing entry yields the default "", which ends the load the same way an empty stored
        // value does: no request is made and nothing is shown.
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        // subscribeOn runs the network call off the main thread, and observeOn brings the
        // callbacks back to it so views and toasts can be touched.
        addDisposable(
                model.getKnowledgePoints(level, cookie)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<PracticePaperBean>>() {
                            @Override
                            public void accept(Response<PracticePaperBean> response) throws Exception {
                                PracticePaperBean practicePaperBean = response.body();
                                // loginFlag in the parsed body decides which branch runs.
                                int loginFlag = practicePaperBean.getLoginFlag();

                                // Any loginFlag other than 0, 1 or 2 matches no case and does
                                // nothing.
                                switch (loginFlag) {
                                    case 0: //请求成功；
                                        // Proportion and list are shown together, and only when
                                        // the list is non-null. The level is passed on so the view
                                        // knows which level was loaded.
                                        if (practicePaperBean.getData().getKnowledgePointList() != null) {
                                            view.showProportion(practicePaperBean.getData().getProportion());
                                            view.showKnowledgePoints(practicePaperBean.getData().getKnowledgePointList(), level);
                                        }
                                        break;
                                    case 1: //用户在其他设备登录
                                        Toast.makeText(activity, R.string.cuz_logged_on_other_device, Toast.LENGTH_LONG).show();
                                        // Both account-error flags send the user back to login
                                        // after the toast.
                                        AppUtils.restartToLogin(activity);
                                        break;
                                    case 2: //手机号不存在
                                        Toast.makeText(activity, R.string.cuz_phone_number_doesnt_exist, Toast.LENGTH_LONG).show();
                                        AppUtils.restartToLogin(activity);
                                        break;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Reached on a network or parsing failure, and also when the
                                // success consumer above throws. RxJava routes that exception
                                // here, so the user sees the same generic toast.
                                Toast.makeText(activity, R.string.string_net_error, Toast.LENGTH_LONG).show();
                            }
                        }));
    }

    /**
     * Uses the same guards and threading as loadKnowledgePoints, but loginFlag is not inspected:
     * the level list is handed straight to the view.
     */
    public void loadLevelList(String level) {
        //判断当前是否有网络，没有则提示；
        boolean isNetOk = NetworkUtils.isNetworkAvailable(activity);
        if (!isNetOk) {
            Toast.makeText(activity, activity.getString(R.string._no_net), Toast.LENGTH_LONG).show();
            return;
        }
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        addDisposable(
                model.getLevelList(level, cookie)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<PracticePaperBean>>() {
                            @Override
                            public void accept(Response<PracticePaperBean> response) throws Exception {
                                PracticePaperBean practicePaperBean = response.body();
                                view.showLevelList(practicePaperBean.getData().getLevel_list());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Toast.makeText(activity, R.string.string_net_error, Toast.LENGTH_LONG).show();
                            }
                        }));
    }
}
