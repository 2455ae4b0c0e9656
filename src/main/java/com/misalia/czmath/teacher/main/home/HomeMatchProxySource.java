package com.misalia.czmath.teacher.main.home;

import com.misalia.czmath.beans.HomeMatchBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HomeMatchProxySource implements HomeMatchProxy {

    private static HomeMatchProxySource INSTANCE = null;

    /**
     * Returns one shared instance, created on the first call. The service is built from
     * RetrofitProvider on each request.
     */
    public static HomeMatchProxySource getInstance(){
        if (INSTANCE==null){
            INSTANCE = new HomeMatchProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<HomeMatchBean>> getMatchPaperList(int level_id, String cookie) {

        return RetrofitProvider.createRetrofit()
                .create(HomeMatchService.class)
                .getMatchPaperList(level_id,cookie);
    }

}
