/*
 * Fetches competitions through one lazily created shared instance. Each call builds a Retrofit
 * client from RetrofitProvider, creates the MatchApi proxy and returns its Observable. The request
 * runs only once the presenter subscribes.
 */
package com.misalia.czmath.student.main.home.match;

import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class MatchRemoteRepository implements MatchRepository{

    private static MatchRemoteRepository instance ;

    public static MatchRemoteRepository getInstance() {
        if(instance == null){
            instance = new MatchRemoteRepository();
        }
        return instance;
    }

    @Override
    public Observable<Response<MatchBean>> fetchCompetitions(int levelId,String cookie) {
        return RetrofitProvider.createRetrofit().create(MatchApi.class).fetchCompetitions(levelId,cookie);
    }



}
