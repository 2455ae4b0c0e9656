/*
 * Implements the head-icon update by handing both arguments straight to the Retrofit service. One
 * shared instance serves all callers.
 */
package com.misalia.czmath.header;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class UpdateHeaderProxySource implements UpdateHeaderProxy {

    private static UpdateHeaderProxySource INSTANCE = null;

    public static UpdateHeaderProxySource getInstance() {
        // Created on the first call and reused afterwards.
        if (INSTANCE == null) {
            INSTANCE = new UpdateHeaderProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<UpdateHeaderBean>> updateHeader(int head_icon, String cookie) {

        // A new Retrofit and service proxy are built on each call; the request goes out only when
        // the returned observable is subscribed.
        return RetrofitProvider.createRetrofit().create(UpdateHeaderService.class).updateHeader(head_icon,cookie);
    }



}
