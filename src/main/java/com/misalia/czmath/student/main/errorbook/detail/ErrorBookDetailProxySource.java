/*
 * Implements ErrorBookDetailProxy as a lazily created shared instance; each method builds an
 * ErrorBookDetailService through RetrofitProvider and passes its arguments through unchanged.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import com.misalia.czmath.beans.ErrorBookDetailBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class ErrorBookDetailProxySource implements ErrorBookDetailProxy {

    private static ErrorBookDetailProxySource INSTANCE = null;

    //    单例模式
    public static ErrorBookDetailProxySource newInstance() {
        // The first call creates the instance; later calls return the same one.
        if (INSTANCE == null) {
            INSTANCE = new ErrorBookDetailProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<ErrorBookDetailBean>> errorRemove(String item_id, String cookie) {
        // The returned Observable emits the Response even for non-2xx statuses, so the subscriber
        // has to check the status itself.
        return RetrofitProvider.createRetrofit().create(ErrorBookDetailService.class).errorRemove(item_id, cookie);
    }

    @Override
    public Observable<Response<ErrorBookDetailBean>> errorMark(String item_id, String cookie) {
        return RetrofitProvider.createRetrofit().create(ErrorBookDetailService.class).errorMark(item_id, cookie);
    }
}
