/*
 * A lazily created single instance that fulfils the ranking request by building a Retrofit client
 * through RetrofitProvider and delegating to the AchieveChartApi declaration.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import com.misalia.czmath.beans.AchieveChartBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class AchieveChartModelImpl implements AchieveChartModel {
    private static AchieveChartModelImpl instance;

    public static AchieveChartModelImpl getInstance() {
        if (instance == null) {
            instance = new AchieveChartModelImpl();
        }
        return instance;
    }

    @Override
    public Observable<Response<AchieveChartBean>> requestRankingList(String rankingType,String cookie) {
        // createRetrofit and create are invoked on every call, and the returned Observable sends
        // nothing until it is subscribed.
        return RetrofitProvider.createRetrofit().create(AchieveChartApi.class).requestRankingList(rankingType,cookie);
    }
}
