/*
 * Turns each PracticeModel call into a request on a Retrofit-built PracticeApi. Both methods reach
 * the same endpoint and return the Observable without subscribing, so threading and subscription
 * are left to the caller.
 */
package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class PracticeModelImpl implements PracticeModel {
    private static PracticeModelImpl instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static PracticeModelImpl getInstance() {
        if (instance == null) {
            instance = new PracticeModelImpl();
        }
        return instance;
    }

    @Override
    public Observable<Response<PracticePaperBean>> getKnowledgePoints(String level, String cookie) {
        return RetrofitProvider.createRetrofit().create(PracticeApi.class).getKnowledgePoints(level, cookie);
    }

    @Override
    public Observable<Response<PracticePaperBean>> getLevelList(String level, String cookie) {
        return RetrofitProvider.createRetrofit().create(PracticeApi.class).getLevelList(level, cookie);
    }
}
