/*
 * Runs the two network calls of the video screen and turns their results into view callbacks. Both
 * methods read the stored session cookie first and do nothing when it is empty. Each runs its
 * request on the io scheduler, delivers results on the main thread and hands the subscription to
 * addDisposable. loadVideo brackets the fetch with showLoading and hideLoading and acts on the
 * server's login flag. submitResult posts a refresh event on the default EventBus once the result
 * is accepted.
 */
package com.misalia.czmath.student.main.home.practice.watchvideo;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.WatchVideoBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WatchVideoPresenter extends BasePresenter<WatchVideoView> {

    private Activity activity;
    private WatchVideoRepository repository;

    public WatchVideoPresenter(Activity activity, WatchVideoRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public void loadVideo(String videoId) {

        // The default is an empty string, so a missing cookie also ends here, without showing the
        // loading dialog or playing anything.
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        view.showLoading();
        addDisposable(repository.fetchVideo(videoId, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WatchVideoBean>() {
                    @Override
                    public void accept(WatchVideoBean watchVideoBean) throws Exception {
                        view.hideLoading();
                        int flag = watchVideoBean.getLoginFlag();
                        // 0 plays the returned URL; 1 and 2 show different messages and send the
                        // user back to login; any other flag only closes the loading dialog.
                        switch (flag) {
                            case 0:
                                WatchVideoBean.DataBean video = watchVideoBean.getData();
                                view.playVideo(video.getUrl());
                                break;
                            case 1:
                                Toast.makeText(activity, R.string.login_two_place, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, R.string.login_no, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the dialog is closed, but no message is shown and no video
                        // plays.
                        view.hideLoading();
                    }
                }));
    }

    public void submitResult(String knowledgeId, String levelId) {
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        addDisposable(repository.postResult(knowledgeId, levelId, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // The reply text is not inspected; any successful reply triggers the
                        // refresh broadcast.
                        EventMessage message = new EventMessage(EventType.STUHOMEREFRESH);
                        EventBus.getDefault().post(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs on the main thread because of observeOn, so the Toast can be shown
                        // here.
                        Toast.makeText(activity, R.string.string_net_error, Toast.LENGTH_LONG).show();
                    }
                }));
    }
}
