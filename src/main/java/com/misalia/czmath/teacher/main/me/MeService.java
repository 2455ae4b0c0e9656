/*
 * Retrofit endpoints: a logout POST carrying only the cookie header, and a GET of version.html
 * returned as a string.
 */
package com.misalia.czmath.teacher.main.me;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MeService {
    @POST("user/logout.action")
    Observable<String> loginOut(@Header("cookie") String cookie);

    @GET("version.html")
    Observable<String> getVersionCode();

}
