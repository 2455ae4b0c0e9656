/*
 * A single lazily created instance. On each request it builds the API from RetrofitProvider and
 * returns the observable unchanged.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import com.misalia.czmath.beans.HonorChartsBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HonorChartsModelImpl implements HonorChartsModel {
    private static HonorChartsModelImpl instance;

    public static HonorChartsModelImpl getInstance() {
        if (instance==null)
            instance = new HonorChartsModelImpl();
        return instance;
    }


    @Override
    public Observable<Response<HonorChartsBean>> requestHonorCharts(String paperId, String cookie) {
        // RetrofitProvider.createRetrofit is called on every request. With Retrofit's Rx adapter,
        // the returned observable sends nothing until someone subscribes.
        return RetrofitProvider.createRetrofit().create(HonorChartsApi.class).requestHonorCharts(paperId, cookie);
    }
}
