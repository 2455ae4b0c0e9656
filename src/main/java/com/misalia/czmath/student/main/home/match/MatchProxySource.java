/*
 * Supplies competition lists by building the Retrofit MatchService and forwarding the level id and
 * cookie to it.
 */
package com.misalia.czmath.student.main.home.match;

import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 竞赛列表网络请求
 */
public class MatchProxySource implements MatchProxy {
    private static MatchProxySource INSTANCE = null;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static MatchProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MatchProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<MatchBean>> getCompetition(int level_id, String authorization) {
        // createRetrofit and create are called again on every request.
        return RetrofitProvider.createRetrofit().create(MatchService.class).getCompetition(level_id, authorization);
    }
}
