/*
 * Declares the Retrofit endpoint that posts knowledge_id as a form field, with the cookie string
 * sent as the cookie header.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import com.misalia.czmath.beans.PracticeResultBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PracticeResultService {
    @FormUrlEncoded
    @POST("testground/testgroundResult.action")
    Observable<Response<PracticeResultBean>> testgroundResult(@Field("knowledge_id") String knowledge_id, @Header("cookie") String cookie);
}
