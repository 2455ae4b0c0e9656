/*
 * Runs the two actions of the "me" screen: checking the server for a newer app version and logging
 * out. Both go through the MeProxy passed in, run their request on the io scheduler and handle the
 * result on the main thread, and each subscription is handed to addDisposable. Results reach the
 * user as toasts on SourceActivity.instance or through view.showUpdateDialog(); logging out also
 * clears stored credentials and reopens SourceActivity.
 */
package com.misalia.czmath.student.main.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.source.SourceActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MePresenter extends BasePresenter<MeView>{

    private MeProxy mMeProxy;
    private Activity mActivty;

    public MePresenter(Activity activity, MeProxy meProxy){
        this.mActivty = activity;
        this.mMeProxy = meProxy;
    }

    /**
     * Asks the server for its version code and compares it with the installed one. Without a
     * network it only shows a toast and makes no request. Toasts use SourceActivity.instance,
     * while the installed version is read from mActivty.
     */
    public void checknew(){
        // With no network the request is never built, so neither consumer below runs.
        if (!NetworkUtils.isNetworkAvailable(SourceActivity.instance)){
            Toast.makeText(SourceActivity.instance, SourceActivity.instance.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        }else{
            addDisposable(mMeProxy.getVersionCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            // The response body must be a plain integer: a server value of 12
                            // against an installed 11 shows the update dialog, while 11 or 12
                            // shows the toast below. If parseInt rejects the body, RxJava sends
                            // that exception to the error consumer, so the user sees the network
                            // error toast.
                            if(Integer.parseInt(s)>AppUtils.getVersionCode(mActivty)){
                                view.showUpdateDialog();
                            }else {
                                Toast.makeText(SourceActivity.instance, "已经是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Toast.makeText(SourceActivity.instance, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Tells the server and the analytics profile about the logout, then wipes local credentials
     * and restarts at SourceActivity without waiting for the server's answer.
     */
    public void toLoginOut() {
        MobclickAgent.onProfileSignOff();
        // Read before the removals below, which delete this same key; the default "" is used when
        // no cookie was saved.
        String cookie = (String) PrefsUtils.get(SourceActivity.instance,ExtraKeys.spName,ExtraKeys.cookie,"");
        // Both outcomes are ignored, so a failed server logout still leaves the user logged out
        // locally.
        addDisposable(mMeProxy.loginOut(cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                }));
        PrefsUtils.remove(SourceActivity.instance,ExtraKeys.spName,"username");
        PrefsUtils.remove(SourceActivity.instance,ExtraKeys.spName,"password");
        PrefsUtils.remove(SourceActivity.instance,ExtraKeys.spName,ExtraKeys.cookie);
        // Finishing after starting SourceActivity removes this screen, so Back cannot return to
        // it.
        Intent intent = new Intent(mActivty, SourceActivity.class);
        mActivty.startActivity(intent);
        mActivty.finish();
    }
}
