/*
 * Provides the data source backed by the HTTP service. getInstance creates one shared instance on
 * the first call and returns it from then on. Each load builds the service through the Retrofit
 * provider and calls it with the given arguments.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import com.misalia.czmath.beans.MatchDetailBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class MatchDetailRepository implements MatchDetailDataSource {
    private static MatchDetailRepository instance;


    public static MatchDetailRepository getInstance() {
        if (null == instance) {
            instance = new MatchDetailRepository();
        }

        return instance;
    }


    @Override
    public Observable<Response<MatchDetailBean>> loadMatchDetail(String classNo, String paperId, String cookie) {
        // Both createRetrofit and create run on every load, and the Observable they return is
        // passed back unchanged.
        return RetrofitProvider.createRetrofit().create(MatchDetailService.class).fetchMatchDetail(classNo, paperId, cookie);
    }
}
