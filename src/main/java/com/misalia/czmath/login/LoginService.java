package com.misalia.czmath.login;

import com.misalia.czmath.beans.LoginBean;

import io.reactivex.k;

import retrofit2.Response;

public interface LoginService {
    k<Response<LoginBean>> login(String username, String password);
}
