package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import com.misalia.czmath.beans.HonorChartsBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HonorChartsModelImpl implements HonorChartsModel {
    private static HonorChartsModelImpl instance;

    /**
     * Lazily creates one shared instance on first call. The null check is not synchronized.
     */
    public static HonorChartsModelImpl getInstance() {
        if (instance==null)
            instance = new HonorChartsModelImpl();
        return instance;
    }


    @Override
    public Observable<Response<HonorChartsBean>> requestHonorCharts(String paperId, String cookie) {
        // A new Retrofit instance and service are built on every request.
        return RetrofitProvider.createRetrofit().create(HonorChartsApi.class).requestHonorCharts(paperId, cookie);
    }
}
