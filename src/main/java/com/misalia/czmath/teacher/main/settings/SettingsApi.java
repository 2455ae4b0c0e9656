/*
 * Declares the version check GET and the logout POST; both bodies come back as plain strings, and
 * the version one is later parsed as an integer.
 */
package com.misalia.czmath.teacher.main.settings;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SettingsApi {
    @GET("version.html")
    Observable<String> getVersion();

    @POST("user/logout.action")
    Observable<String> logout(@Header("cookie") String cookie);
}
