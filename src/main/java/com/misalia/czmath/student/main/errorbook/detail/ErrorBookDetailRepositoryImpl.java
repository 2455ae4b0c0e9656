/*
 * Implements the repository with ErrorBookDetailApi. On every call it gets a Retrofit from
 * RetrofitProvider, creates the API proxy and returns that request's Observable, which the
 * presenter then subscribes to.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import com.misalia.czmath.beans.ErrorBookDetailBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class ErrorBookDetailRepositoryImpl implements ErrorBookDetailRepository {
    private static ErrorBookDetailRepositoryImpl instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ErrorBookDetailRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new ErrorBookDetailRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Response<ErrorBookDetailBean>> markMastered(String itemId,String cookie) {
        return RetrofitProvider.createRetrofit().create(ErrorBookDetailApi.class).markMastered(itemId,cookie);
    }

    @Override
    public Observable<Response<ErrorBookDetailBean>> removeError(String itemId, String cookie) {
        return RetrofitProvider.createRetrofit().create(ErrorBookDetailApi.class).removeError(itemId,cookie);
    }
}
