/*
 * Logs in with no user input, using the username and password passed in as intent extras, and
 * opens the screen that fits the account. The request runs on the io scheduler, and its reply is
 * handled on the main thread after onHandleIntent has already returned. A flag of 1 stores the
 * LoginBean in the application and saves the account and cookie to preferences, then routes by
 * user type. Flags -1, -2 and -3 show a message and call logout, and a failed request opens
 * LoginActivity. Each path that navigates also finishes SourceActivity.instance, which must be set
 * by then.
 */
package com.misalia.czmath.framwork.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.login.LoginActivity;
import com.misalia.czmath.login.LoginRepository;
import com.misalia.czmath.source.SourceActivity;
import com.misalia.czmath.student.main.StudentMainActivity;
import com.misalia.czmath.teacher.main.TeacherMainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class DarkLoginService extends IntentService {

    /**
     * IntentService uses this string as the name of its worker thread.
     */
    public DarkLoginService() {
        super("DarkLoginService");
    }

    // Clears the saved credentials and restarts the start screen
    public void logout() {
        // These are the same two keys the success path writes, so no saved account is left behind.
        PrefsUtils.remove(SourceActivity.instance, ExtraKeys.spName, "username");
        PrefsUtils.remove(SourceActivity.instance, ExtraKeys.spName, "password");
        SourceActivity.instance.finish();
        Intent intent=new Intent(this,SourceActivity.class);
        // A Service is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String username = intent.getStringExtra("username");
        final String password = intent.getStringExtra("password");
        // If either extra is missing or empty, the work ends here: no request is sent, no message
        // is shown and no screen is opened.
        if (TextUtils.isEmpty(username)) return;
        if (TextUtils.isEmpty(password)) return;
        // subscribe returns at once, and the reply arrives later on the main thread, which is
        // where Toast and startActivity then run.
        LoginRepository.getInstance()
                .login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginBean>>() {
                    @Override
                    public void accept(Response<LoginBean> response) throws Exception {
                        LoginBean loginBean = response.body();
                        // Flag 1 is a successful login and -1, -2 and -3 are refusals; any other
                        // value does nothing at all.
                        if (loginBean.getFlag() == 1) {
                            BasicApplication.getInstance().setLoginBean(loginBean);
                            // If several Set-Cookie headers arrive, get returns only the last one;
                            // for example "SESSION=ab12; Path=/" is later saved as "SESSION=ab12",
                            // and no header saves an empty string.
                            String cookie = response.headers().get("Set-Cookie");
                            // The account saved is the user id and password taken from the reply,
                            // not the extras that came in.
                            PrefsUtils.put(DarkLoginService.this, ExtraKeys.spName, "username", loginBean.getUser_id());
                            PrefsUtils.put(DarkLoginService.this, ExtraKeys.spName, "password", loginBean.getPassword());
                            // only the name=value part of the cookie is stored
                            PrefsUtils.put(DarkLoginService.this, ExtraKeys.spName, ExtraKeys.cookie, cookie == null ? "" : cookie.split(";")[0]);
                            // Type 4 opens the student screen and 32 the teacher screen; any other
                            // type returns with the account already saved above and SourceActivity
                            // still open.
                            int userType = loginBean.getUserInfo().getUser_type();
                            Intent intent;
                            switch (userType) {
                                case 4:
                                    intent = new Intent(DarkLoginService.this, StudentMainActivity.class);
                                    break;
                                case 32:
                                    intent = new Intent(DarkLoginService.this, TeacherMainActivity.class);
                                    break;
                                default:
                                    return;
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DarkLoginService.this.startActivity(intent);
                            // SourceActivity is finished only after the next screen has been
                            // started.
                            SourceActivity.instance.finish();
                        } else {
                            if (loginBean.getFlag() == -1) {
                                Toast.makeText(DarkLoginService.this, "此用户未注册", Toast.LENGTH_SHORT).show();
                                // Each refusal clears the saved account through logout, so the
                                // refused values are no longer stored.
                                logout();
                            } else if (loginBean.getFlag() == -2) {
                                Toast.makeText(DarkLoginService.this, "密码不正确", Toast.LENGTH_SHORT).show();
                                logout();
                            } else if (loginBean.getFlag() == -3) {
                                Toast.makeText(DarkLoginService.this, "用户已过期", Toast.LENGTH_SHORT).show();
                                logout();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed request (no network, an error status) is no refusal: the saved
                        // account stays, and the login screen opens with it filled in.
                        Toast.makeText(DarkLoginService.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(DarkLoginService.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        SourceActivity.instance.finish();
                    }
                });
    }
}
