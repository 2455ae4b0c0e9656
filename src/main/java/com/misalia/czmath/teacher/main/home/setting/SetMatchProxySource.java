/*
 * Implements SetMatchProxy as one shared object that turns each call into a Retrofit request. The
 * Observable is returned unsubscribed, so the caller picks the threads and starts the network call
 * by subscribing.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Forwards every call to a SetMatchService obtained from RetrofitProvider.
 */
public class SetMatchProxySource implements SetMatchProxy {
    private static SetMatchProxySource INSTANCE = null;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static SetMatchProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SetMatchProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<SetInfoBean>> getSetInfo(String paper_id, String cookie) {
        // The service proxy is built again on each call rather than kept in a field.
        return RetrofitProvider.createRetrofit().create(SetMatchService.class).getSetInfo(paper_id,cookie);
    }

    @Override
    public Observable<Response<SetResultBean>> setMatch(String paper_id, String publishTime, String endTime, String classnoStr, String classnameStr, String cookie) {
        return RetrofitProvider.createRetrofit().create(SetMatchService.class).setMatch(paper_id,publishTime,endTime,classnoStr,classnameStr,cookie);
    }
}
