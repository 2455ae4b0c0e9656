/*
 * Drives the profile screen's two actions: checking the server for a newer app version and logging
 * out. Both run MeProxy requests on the io scheduler, deliver results on the Android main thread,
 * and register the subscription through addDisposable. A newer version reaches the screen through
 * view.showUpdateDialog; all other feedback goes out as toasts on SourceActivity.instance.
 */
package com.misalia.czmath.teacher.main.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.source.SourceActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MePresenter extends BasePresenter<MeView> {
    /**
     * Activity that supplies the installed version code and is used to start SourceActivity and
     * then finish on logout.
     */
    private Activity mActivty;
    private MeProxy mMeProxy;

    public MePresenter(Activity activty, MeProxy meProxy) {
        mActivty = activty;
        mMeProxy = meProxy;
    }

    /**
     * 检查新版本Apk
     */
    public void checknew() {
        // The network check and toasts use SourceActivity.instance. The installed version code is
        // read from mActivty.
        if (!NetworkUtils.isConnected(SourceActivity.instance)) {
            Toast.makeText(SourceActivity.instance, SourceActivity.instance.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        } else {
            addDisposable(mMeProxy.getVersionCode().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            // The response body must be a plain integer. A non-numeric body throws
                            // here, and RxJava passes that exception to the error consumer, which
                            // shows the network_error toast. Example: server 12 with installed 11
                            // opens the update dialog; installed 12 or 13 shows the already-latest
                            // toast.
                            int serverCode = Integer.valueOf(s);
                            int versionCode = AppUtils.getVersionCode(mActivty);
                            if (serverCode > versionCode) {
                                view.showUpdateDialog();
                            } else {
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
     * 退出登陆
     */
    public void toLoginOut() {
        MobclickAgent.onProfileSignOff();
        // The cookie has to be read before the preference removals below, which delete it; if no
        // cookie is stored, an empty string is sent.
        String cookie = (String) PrefsUtils.get(SourceActivity.instance, ExtraKeys.spName, ExtraKeys.cookie, "");
        // Fire-and-forget: local sign-out goes ahead without waiting for this request, and the
        // empty error consumer keeps a failed request off RxJava's unhandled-error path.
        addDisposable(mMeProxy.loginOut(cookie).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

            @Override
            public void accept(@NonNull String s) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        }));
        PrefsUtils.remove(SourceActivity.instance, ExtraKeys.spName, "username");
        PrefsUtils.remove(SourceActivity.instance, ExtraKeys.spName, "password");
        PrefsUtils.remove(SourceActivity.instance, ExtraKeys.spName, ExtraKeys.cookie);
        // Shows SourceActivity and closes the current activity once the stored credentials are
        // cleared.
        Intent intent = new Intent(mActivty, SourceActivity.class);
        mActivty.startActivity(intent);
        mActivty.finish();
    }

}
