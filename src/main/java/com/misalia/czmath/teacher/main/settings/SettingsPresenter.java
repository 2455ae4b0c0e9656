/*
 * Backs the settings screen with a version check and logout. checkVersion fetches the server's
 * version code, then either asks SettingsView for an update dialog or toasts that the app is
 * current. logout signs off analytics and sends the logout request with the stored cookie. It then
 * clears the stored login data and restarts at SourceActivity without waiting for the server's
 * answer.
 */
package com.misalia.czmath.teacher.main.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.source.SourceActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    private Activity activity;
    private SettingsRepository repository;

    public SettingsPresenter(Activity activity, SettingsRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public void checkVersion() {
        // Toasts and the connectivity check go through the static SourceActivity.instance, while
        // the version code is read from the presenter's activity.
        if (!NetworkUtils.isConnected(SourceActivity.instance)) {
            Toast.makeText(SourceActivity.instance, SourceActivity.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            return;
        }

        addDisposable(repository.getVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // 比较版本号
                    if (Integer.valueOf(s) > AppUtils.getVersionCode(activity)) {
                        view.showUpdateDialog();
                    } else {
                        Toast.makeText(SourceActivity.instance, "已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Covers both request failures and a version body that can't be parsed.
                    Toast.makeText(SourceActivity.instance, R.string.network_error, Toast.LENGTH_SHORT).show();
                }
            }));
    }

    /**
     * 退出登录
     */
    public void logout() {
        // 退出登录，对应友盟统计
        MobclickAgent.onProfileSignOff();

        // Read before the removals below, which run right after subscribing, so the request still
        // carries the cookie.
        String cookie = (String) PrefsUtils.get(SourceActivity.instance, ExtraKeys.spName, ExtraKeys.cookie, "");

        addDisposable(repository.logout(cookie)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The in-memory login is cleared when the server answers, and also when the
                // request fails, as the stored credentials are gone either way.
                BasicApplication.getInstance().setLoginBean(null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BasicApplication.getInstance().setLoginBean(null);
            }
        }));

        // The stored username, password and cookie are removed whether or not the logout request
        // succeeds.
        PrefsUtils.remove(SourceActivity.instance, ExtraKeys.spName, "username");
        PrefsUtils.remove(SourceActivity.instance, ExtraKeys.spName, "password");
        PrefsUtils.remove(SourceActivity.instance, ExtraKeys.spName, ExtraKeys.cookie);
        // SourceActivity starts in a new, cleared task, so back from it does not return to the
        // settings or main screens, whose login data is gone.
        Intent intent = new Intent(activity, SourceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Also finishes this screen, on top of the task clearing above.
        activity.finish();
    }
}
