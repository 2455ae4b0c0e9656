/*
 * Contract for logging in: a username and password go in, and an Observable of the Retrofit
 * Response wrapping a LoginBean comes out.
 */
package com.misalia.czmath.login;

import com.misalia.czmath.beans.LoginBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface LoginProxy {
    Observable<Response<LoginBean>> performLogin(String username, String password);
}
