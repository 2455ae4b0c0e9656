/*
 * Shared single instance that forwards result requests to a Retrofit service.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import com.misalia.czmath.beans.AnswerResultBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class AnswerResultApiClient implements AnswerResultApi {
    private static AnswerResultApiClient instance;
    /**
     * Created on the first call and reused after that.
     */
    public static AnswerResultApiClient getInstance(){
        if (instance == null) {
            instance = new AnswerResultApiClient();
        }
        return instance;
    }

    @Override
    public Observable<Response<AnswerResultBean>> fetchResult(String paperId, String cookie) {
        // Each call asks RetrofitProvider for a Retrofit and creates the service proxy from it;
        // this client caches neither.
        return RetrofitProvider.createRetrofit().create(AnswerResultRetrofitService.class).fetchResult(paperId, cookie);
    }
}
