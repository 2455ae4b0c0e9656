/*
 * Runs the mark-mastered and remove requests for one error-book item and turns the server reply
 * into view changes. Each request first checks the network, showing a toast and stopping if it is
 * down, then checks the stored cookie and stops silently if it is empty. It then shows loading,
 * runs the repository call on the io scheduler and handles the reply on the main thread. The
 * reply's login flag decides the outcome, and loading is dismissed after either the reply or an
 * error is handled. It relies on the view the activity attached before any click.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.ErrorBookDetailBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ErrorBookDetailPresenter extends BasePresenter<ErrorBookDetailView> {

    private ErrorBookDetailRepository repository;
    /**
     * Used for the network check, preferences, toasts, restarting to login and finishing.
     */
    private Activity activity;

    public ErrorBookDetailPresenter(Activity activity, ErrorBookDetailRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    /**
     * showLoading is called only after both checks pass, so each showLoading here is matched by a
     * dismissLoading in one of the two consumers.
     */
    public void markMastered(String itemId) {
        boolean connected = NetworkUtils.isNetworkAvailable(activity);
        if (!connected) {
            Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
            return;
        }

        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        view.showLoading();
        // The subscription goes to addDisposable from BasePresenter; subscribeOn moves the request
        // off the main thread, and observeOn brings the reply back so the consumers can touch
        // views.
        addDisposable(repository.markMastered(itemId, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ErrorBookDetailBean>>() {
                               @Override
                               public void accept(Response<ErrorBookDetailBean> response) throws Exception {
                                   ErrorBookDetailBean bean = response.body();
                                   // Flag 0 counts as success only when code is above zero, so
                                   // code 1 greys the button and code 0 changes nothing. Flags 1
                                   // and 2 show different toasts and both restart to login, and
                                   // any other flag does nothing.
                                   switch (bean.getLoginFlag()) {
                                       case 0://登录成功
                                           if (bean.getCode() > 0) {
                                               //正确
                                               view.showMastered();
                                           }

                                           break;
                                       case 1:
                                           Toast.makeText(activity, R.string.login_again_ex, Toast.LENGTH_LONG).show();
                                           AppUtils.restartToLogin(activity);

                                           break;
                                       case 2://错误
                                           Toast.makeText(activity, R.string.login_again_error, Toast.LENGTH_LONG).show();
                                           AppUtils.restartToLogin(activity);

                                           break;
                                   }
                                   // Reached for every flag, so the dialog also closes after a
                                   // re-login or unsuccessful reply.
                                   view.dismissLoading();
                               }

                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failed request only closes the dialog and shows no message.
                                   view.dismissLoading();
                               }
                           }
                ));
    }

    /**
     * Same checks and flow as markMastered; only the request and the success action differ.
     */
    public void removeError(String itemId) {
        boolean connected = NetworkUtils.isNetworkAvailable(activity);
        if (!connected) {
            Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_LONG).show();
            return;
        }

        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }

        view.showLoading();
        addDisposable(repository.removeError(itemId, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ErrorBookDetailBean>>() {
                               @Override
                               public void accept(Response<ErrorBookDetailBean> response) throws Exception {
                                   ErrorBookDetailBean bean = response.body();
                                   switch (bean.getLoginFlag()) {
                                       case 0://登录成功
                                           // A code above zero shows a toast and finishes the
                                           // activity; zero or below leaves the screen open with
                                           // no message.
                                           if (bean.getCode() > 0) {
                                               Toast.makeText(activity, "成功移出错题本", Toast.LENGTH_SHORT).show();

                                               //正确
                                               activity.finish();
                                           }

                                           break;
                                       case 1:
                                           Toast.makeText(activity, R.string.login_again_ex, Toast.LENGTH_LONG).show();
                                           AppUtils.restartToLogin(activity);

                                           break;
                                       case 2://错误
                                           Toast.makeText(activity, R.string.login_again_error, Toast.LENGTH_LONG).show();
                                           AppUtils.restartToLogin(activity);

                                           break;
                                   }
                                   view.dismissLoading();
                               }

                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   view.dismissLoading();
                               }
                           }
                ));
    }
}
