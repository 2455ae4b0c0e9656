/*
 * Implements MeProxy by building a MeService proxy on each call and returning its Observable
 * unsubscribed, so the caller picks the threads and starts the request.
 */
package com.misalia.czmath.teacher.main.me;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

/**
 * Created lazily on the first call. It forwards to a MeService obtained from
 * RetrofitProvider.
 */
public class MeProxySource implements MeProxy {
    private static MeProxySource INSTANCE = null;

    /**
     * Every call after the first returns the same instance.
     */
    public static MeProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MeProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<String> getVersionCode() {
        return RetrofitProvider.createRetrofit().create(MeService.class).getVersionCode();
    }

    @Override
    public Observable<String> loginOut(String cookie) {
        return RetrofitProvider.createRetrofit().create(MeService.class).loginOut(cookie);
    }


}
