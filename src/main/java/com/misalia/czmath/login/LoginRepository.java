/*
 * Supplies the login request. It Base64-encodes both credentials and passes them to LoginApi
 * through a Retrofit client built on each call.
 */
package com.misalia.czmath.login;

import android.util.Base64;

import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class LoginRepository implements LoginService {
    private static LoginRepository instance;

    public static LoginRepository getInstance() {
        if (instance == null)
            instance = new LoginRepository();
        return instance;
    }

    @Override
    public Observable<Response<LoginBean>> login(String username, String password) {
        // Base64.DEFAULT wraps long output with newlines, which are stripped so each form value is
        // one line. getBytes uses the platform default charset.
        username = Base64.encodeToString(username.getBytes(), Base64.DEFAULT).replace("\n", "");
        password = Base64.encodeToString(password.getBytes(), Base64.DEFAULT).replace("\n", "");
        return RetrofitProvider.createRetrofit().create(LoginApi.class).login(username, password);
    }

}
