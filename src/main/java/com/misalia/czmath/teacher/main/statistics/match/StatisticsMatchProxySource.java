/*
 * Implements StatisticsMatchProxy. Each call asks RetrofitProvider.createRetrofit() for a
 * Retrofit, creates a StatisticsMatchService from it and returns that service's Observable
 * unchanged.
 */
package com.misalia.czmath.teacher.main.statistics.match;

import com.misalia.czmath.framwork.RetrofitProvider;
import com.misalia.czmath.beans.StatisticsMatchBean;

import io.reactivex.Observable;

import retrofit2.Response;

public class StatisticsMatchProxySource implements StatisticsMatchProxy {

    private static StatisticsMatchProxySource INSTANCE = null;

    /**
     * The instance is created on the first call; later calls return the same object.
     */
    public static StatisticsMatchProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new StatisticsMatchProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<StatisticsMatchBean>> loadTabList(String class_no, int level_id, String cookie) {
        return RetrofitProvider.createRetrofit().create(StatisticsMatchService.class).loadTabList(class_no, level_id, cookie);
    }

    @Override
    public Observable<Response<StatisticsMatchBean>> loadPaperList(String class_no, int level_id, String cookie) {
        return RetrofitProvider.createRetrofit().create(StatisticsMatchService.class).loadPaperList(class_no, level_id, cookie);
    }
}
