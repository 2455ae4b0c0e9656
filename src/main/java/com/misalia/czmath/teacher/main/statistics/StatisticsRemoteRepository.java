/*
 * Implements StatisticsRepository by forwarding each call to a StatisticsService that Retrofit
 * builds from RetrofitProvider, returning the service's Observable unchanged for the presenter to
 * schedule and subscribe to.
 */
package com.misalia.czmath.teacher.main.statistics;

import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.beans.StatisticsPracticeBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class StatisticsRemoteRepository implements StatisticsRepository {
    private static StatisticsRemoteRepository instance;

    /**
     * The single instance is created on the first call and reused after that.
     */
    public static StatisticsRemoteRepository getInstance() {
        if (instance == null) {
            instance = new StatisticsRemoteRepository();
        }
        return instance;
    }

    @Override
    public Observable<Response<StatisticsPracticeBean>> getPracticeStatistics(String classNo, int levelId, String cookie) {
        // Each call gets a Retrofit from RetrofitProvider and creates the service proxy from it.
        return RetrofitProvider.createRetrofit().create(StatisticsService.class)
                .fetchPracticeStatistics(classNo, levelId, cookie);
    }

    @Override
    public Observable<Response<StatisticsMatchBean>> getMatchStatistics(String classNo, int levelId, String typeId, String cookie) {
        return RetrofitProvider.createRetrofit().create(StatisticsService.class)
                .fetchMatchStatistics(classNo, levelId, typeId, cookie);
    }
}
