/*
 * Implements PracticeResultProxy by forwarding each request to a Retrofit-generated
 * PracticeResultService.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import com.misalia.czmath.beans.PracticeResultBean;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class PracticeResultProxySource implements PracticeResultProxy {
    private static PracticeResultProxySource INSTANCE = null;

    /**
     * Lazily creates one shared instance on first call and returns it afterwards.
     */
    public static PracticeResultProxySource newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PracticeResultProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<PracticeResultBean>> testgroundResult(String knowledge_id, String jsessionID) {
        // The jsessionID argument becomes the service's cookie header value unchanged; a Retrofit
        // object is requested from RetrofitProvider on every call.
        return RetrofitProvider.createRetrofit().create(PracticeResultService.class).testgroundResult(knowledge_id, jsessionID);
    }
}
