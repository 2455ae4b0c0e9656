/*
 * Supplies practice results from the network through one lazily created shared instance. Each
 * fetch asks RetrofitProvider for a Retrofit, creates the PracticeResultApi from it and returns
 * the resulting Observable, which does no work until it is subscribed.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import com.misalia.czmath.beans.PracticeResultBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class PracticeResultRepositoryImpl implements PracticeResultRepository {
    private static PracticeResultRepositoryImpl instance;

    public static PracticeResultRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new PracticeResultRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Response<PracticeResultBean>> fetchResult(String knowledge_id, String cookie) {
        return RetrofitProvider.createRetrofit()
                .create(PracticeResultApi.class)
                .fetchResult(knowledge_id,cookie);
    }
}
