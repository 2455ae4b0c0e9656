/*
 * Implements ErrorBookProxy as a lazily created shared instance that hands each request to an
 * ErrorBookService built by Retrofit.
 */
package com.misalia.czmath.student.main.errorbook;

import com.misalia.czmath.beans.ErrorBookBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class ErrorBookProxySource implements ErrorBookProxy {

    private static ErrorBookProxySource INSTANCE = null;

    //    单例模式
    public static ErrorBookProxySource newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ErrorBookProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<ErrorBookBean>> geterrorBooks(int condition, String cookie) {
        // Builds the service from RetrofitProvider on every call; the returned Observable emits
        // the Response even for non-2xx statuses.
        return RetrofitProvider.createRetrofit().create(ErrorBookService.class).geterrorBooks(condition, cookie);
    }
}
