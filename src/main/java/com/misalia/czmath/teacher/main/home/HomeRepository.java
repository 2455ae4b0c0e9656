/*
 * Abstracts the home page fetch so the presenter receives a repository instead of building the
 * Retrofit call itself.
 */
package com.misalia.czmath.teacher.main.home;

import com.misalia.czmath.beans.HomeMatchBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HomeRepository {
    Observable<Response<HomeMatchBean>> fetchPapers(int levelId, String typeId, String cookie);
}
