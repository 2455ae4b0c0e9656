/*
 * Retrofit declarations for the two form-encoded POST calls of the video screen; the paths are
 * relative to the Retrofit base URL, and each call carries the session cookie as a request header.
 */
package com.misalia.czmath.student.main.home.practice.watchvideo;

import com.misalia.czmath.beans.WatchVideoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WatchVideoApi {


    @FormUrlEncoded
    @POST("testground/testVideo")
    Observable<WatchVideoBean> fetchVideo(@Field("videoId") String videoId,
                                 @Header("cookie") String cookie);

    @FormUrlEncoded
    @POST("testground/testVideoResult")
    Observable<String> postResult(@Field("knowledgeId") String knowledgeId,
                         @Field("levelId") String levelId,
                         @Header("cookie") String cookie);
}
