/*
 * Runs the login flow for LoginView. It restores the saved account into the form, checks that both
 * fields are filled, and appends a suffix chosen by a stored index to the user name. The request
 * goes through LoginService on the IO scheduler, with results handled on the main thread. On flag
 * 1 it stores the bean in the application, saves the user id, password and first cookie part to
 * preferences, and navigates by user type.
 */
package com.misalia.czmath.login;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginView> {

    private LoginService loginService;
    private Activity activity;

    public LoginPresenter(Activity activity, LoginService loginService) {
        this.activity = activity;
        this.loginService = loginService;

    }

    public void fillSavedAccount() {
        String username = (String) PrefsUtils.get(activity, ExtraKeys.spName, "username", "");
        // The saved user name may carry a suffix added during login, so each known suffix is
        // removed before display; a stored "abc_sy" is shown as "abc".
        username = username.replace("_sy", "").replace("_quizii", "").replace("_yuxi", "");
        view.setUsername(username);
        view.setPassword((String) PrefsUtils.get(activity, ExtraKeys.spName, "password", ""));
    }

    public void login() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_LONG).show();
            return;
        }
        // Loading is shown before validation, so the empty-input branch has to dismiss it too.
        view.showLoading();
        String username = view.getUsername();
        String password = view.getPassword();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            // the stored index selects the suffix appended to the user name
            final int index = (Integer) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.index, -1);
            // Index 1, 2 or 3 selects its suffix; the default -1 and any other value leave the
            // name as typed.
            if (index == 1) {
                username = username + "_sy";
            } else if (index == 2) {
                username = username + "_quizii";
            } else if (index == 3) {
                username = username + "_yuxi";
            }
            addDisposable(loginService.login(username, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<LoginBean>>() {
                        @Override
                        public void accept(Response<LoginBean> response) {
                            final LoginBean bean = response.body();
                            if (bean.getFlag() == 1) {
                                BasicApplication.getInstance().setLoginBean(bean);
                                String cookie = response.headers().get("Set-Cookie");
                                // The user id and password come from the response body, so the
                                // next fillSavedAccount restores whatever the server returned.
                                PrefsUtils.put(activity, ExtraKeys.spName, "username", bean.getUser_id());
                                PrefsUtils.put(activity, ExtraKeys.spName, "password", bean.getPassword());
                                // Only the part before the first semicolon is kept, dropping
                                // cookie attributes: "SESSION=x; Path=/" is stored as "SESSION=x".
                                // A missing header stores an empty string, for which the ranking
                                // presenter fetches nothing.
                                PrefsUtils.put(activity, ExtraKeys.spName, ExtraKeys.cookie, cookie == null ? "" : cookie.split(";")[0]);
                                // A user type other than 4 or 32 navigates nowhere, though loading
                                // is still dismissed afterwards.
                                MobclickAgent.onProfileSignIn(bean.getUser_id());
                                // 4: student, 32: teacher
                                switch (bean.getUserInfo().getUser_type()) {
                                    case 4:
                                        view.navigateToStudentMain();
                                        break;
                                    case 32:
                                        view.navigateToTeacherMain();
                                        break;
                                }
                            } else {
                                Toast.makeText(activity, "账号或密码错误，请重试", Toast.LENGTH_SHORT).show();
                            }
                            view.dismissLoading();
                        }
                    }, new Consumer<Throwable>() {
                        // Failures only dismiss the loading dialog and show no message.
                        @Override
                        public void accept(Throwable throwable) {
                            view.dismissLoading();
                        }
                    }));
        } else {
            view.dismissLoading();
            Toast.makeText(activity, "用户名或密码不能为空", Toast.LENGTH_LONG).show();
        }
    }
}
