/*
 * Declares the POST that fetches a practice result for one knowledge id, with the login cookie
 * sent as a header. Because the body is wrapped in Response, HTTP error statuses arrive as normal
 * emissions.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import com.misalia.czmath.beans.PracticeResultBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PracticeResultApi {

    @POST("testground/testgroundResult.action")
    @FormUrlEncoded
    Observable<Response<PracticeResultBean>> fetchResult(
            @Field("knowledge_id") String knowledge_id,
            @Header("cookie")String cookie
    );
}
