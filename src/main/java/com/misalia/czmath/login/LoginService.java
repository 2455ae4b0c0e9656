/*
 * Abstracts the login request so the presenter can be given any implementation.
 */
package com.misalia.czmath.login;

import com.misalia.czmath.beans.LoginBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface LoginService {
    Observable<Response<LoginBean>> login(String username, String password);
}
