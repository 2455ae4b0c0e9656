/*
 * Retrofit endpoints: a GET of version.html returned as raw text, and a logout POST with the
 * cookie header.
 */
package com.misalia.czmath.student.main.me;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MeService {

    @GET("version.html")
    Observable<String> getVersionCode();

    @POST("user/logout.action")
    Observable<String> loginOut(@Header("cookie") String cookie);
}
