/*
 * Implements MatchDetailProxy. Each call builds a MatchDetailService from
 * RetrofitProvider.createRetrofit() and returns that service's fetchMatchDetail Observable.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import com.misalia.czmath.beans.MatchDetailBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class MatchDetailProxySource implements MatchDetailProxy {

    private static MatchDetailProxySource INSTANCE = null;
    /**
     * The instance is created on the first call; later calls reuse the same object.
     */
    public static MatchDetailProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MatchDetailProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<MatchDetailBean>> getStatisticsResult(String class_no, String paperId, String cookie) {
        return RetrofitProvider.createRetrofit().create(MatchDetailService.class).fetchMatchDetail(class_no,paperId,cookie);
    }
}
