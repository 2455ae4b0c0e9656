/*
 * Declares the login POST as a form with user_id and password fields. It returns the raw Retrofit
 * Response so callers can read headers such as Set-Cookie.
 */
package com.misalia.czmath.login;

import com.misalia.czmath.beans.LoginBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("login/login.action")
    @FormUrlEncoded
    Observable<Response<LoginBean>> login(@Field("user_id") String username, @Field("password") String password);
}
