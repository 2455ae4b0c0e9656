/*
 * Fulfils the statistics requests over the network by creating a StatisticsPracticeService from
 * RetrofitProvider.createRetrofit() on each call and forwarding the arguments unchanged. One
 * instance is shared through getInstance.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class StatisticsPracticeProxySource implements StatisticsPracticeProxy{

    private static StatisticsPracticeProxySource INSTANCE = null;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static StatisticsPracticeProxySource getInstance(){
        if (INSTANCE == null){
            INSTANCE = new StatisticsPracticeProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<StatisticsPracticeBean>> getTabList(String classno, int level_id, String cookie) {
        return RetrofitProvider.createRetrofit().create(StatisticsPracticeService.class).getTabList(classno,level_id,cookie);
    }

    @Override
    public Observable<Response<StatisticsPracticeBean>> getPaperList(String classno, int level_id, String cookie) {
        return RetrofitProvider.createRetrofit().create(StatisticsPracticeService.class).getPaperList(classno,level_id,cookie);
    }
}
