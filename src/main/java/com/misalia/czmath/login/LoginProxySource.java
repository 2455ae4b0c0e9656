/*
 * Implements LoginProxy by building a Retrofit client through RetrofitProvider and calling
 * LoginService.login with the given credentials, reached through a lazily created shared instance.
 */
package com.misalia.czmath.login;

import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class LoginProxySource implements LoginProxy {
    private static LoginProxySource INSTANCE = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LoginProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<LoginBean>> performLogin(String username, String password) {
        return RetrofitProvider.createRetrofit().create(LoginService.class).login(username, password);
    }
}
