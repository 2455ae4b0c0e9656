/*
 * Implements AchieveChartProxy by forwarding each request to a Retrofit-generated
 * AchieveChartService, so callers get the Observable without touching Retrofit.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import com.misalia.czmath.beans.AchieveChartBean;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class AchieveChartProxySource implements AchieveChartProxy {

    private static AchieveChartProxySource INSTANCE = null;

    /**
     * Lazily creates one shared instance on first call and returns it afterwards.
     */
    public static AchieveChartProxySource newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AchieveChartProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<AchieveChartBean>> getChartList(String rankingType, String cookie) {
        // Asks RetrofitProvider for a Retrofit object on every call and builds the service proxy
        // from it.
        return RetrofitProvider.createRetrofit().create(AchieveChartService.class).getChartList(rankingType, cookie);
    }
}
