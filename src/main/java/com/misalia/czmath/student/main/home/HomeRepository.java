/*
 * Implements HomeApi by forwarding each call to a HomeRetrofitApi service built from
 * RetrofitProvider's Retrofit. getInstance creates one shared instance on first use, and later
 * calls return it.
 */
package com.misalia.czmath.student.main.home;

import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HomeRepository implements HomeApi {

    private static HomeRepository instance;

    public static HomeRepository getInstance() {
        if(instance == null) {
            instance = new HomeRepository();
        }
        return instance;
    }

    @Override
    public Observable<Response<PracticePaperBean>> fetchPapers(int levelId, int status, String cookie) {
        // createRetrofit is called and a service is created on every request, not cached here.
        return RetrofitProvider.createRetrofit().create(HomeRetrofitApi.class).fetchPapers(levelId, status, cookie);
    }

    @Override
    public Observable<Response<MatchBean>> fetchCompetitions(int state, String cookie) {
        // Same forwarding as fetchPapers; the state and cookie are passed through unchanged.
        return RetrofitProvider.createRetrofit().create(HomeRetrofitApi.class).fetchCompetitions(state, cookie);
    }
}
