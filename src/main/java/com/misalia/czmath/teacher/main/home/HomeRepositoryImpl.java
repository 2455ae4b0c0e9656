/*
 * Serves the home page fetch by creating a HomeApi proxy through RetrofitProvider and passing the
 * arguments through unchanged.
 */
package com.misalia.czmath.teacher.main.home;

import com.misalia.czmath.beans.HomeMatchBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HomeRepositoryImpl implements HomeRepository {
    private static HomeRepositoryImpl instance;

    public static HomeRepositoryImpl getInstance() {
        // Created lazily on the first call and then reused.
        if (instance == null) {
            instance = new HomeRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Response<HomeMatchBean>> fetchPapers(int levelId, String typeId, String cookie) {
        // Both createRetrofit and create are called on every fetch.
        return RetrofitProvider.createRetrofit().create(HomeApi.class).fetchPapers(levelId, typeId, cookie);
    }
}
