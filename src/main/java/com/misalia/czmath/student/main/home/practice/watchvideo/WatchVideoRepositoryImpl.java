/*
 * Implements the repository by forwarding each call to a WatchVideoApi proxy created from
 * RetrofitProvider.createRetrofit(), with one lazily created shared instance.
 */
package com.misalia.czmath.student.main.home.practice.watchvideo;

import com.misalia.czmath.beans.WatchVideoBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

public class WatchVideoRepositoryImpl implements WatchVideoRepository {
    private static WatchVideoRepositoryImpl instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static WatchVideoRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new WatchVideoRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<WatchVideoBean> fetchVideo(String videoId, String cookie) {
        // The returned Observable does not send the request until it is subscribed to.
        return RetrofitProvider.createRetrofit()
                .create(WatchVideoApi.class)
                .fetchVideo(videoId, cookie);
    }

    @Override
    public Observable<String> postResult(String knowledgeId, String levelId, String cookie) {
        return RetrofitProvider.createRetrofit()
                .create(WatchVideoApi.class)
                .postResult(knowledgeId, levelId, cookie);
    }
}
