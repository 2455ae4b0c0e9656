/*
 * Retrofit GET of version.html, returning its body as a string.
 */
package com.misalia.czmath.student.main.update;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface VersionApi {
    @GET("version.html")
    Observable<String> getVersion();
}
