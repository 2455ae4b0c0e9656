/*
 * Supplies a level's match paper list wrapped in a Retrofit Response, which exposes HTTP status
 * alongside the body.
 */
package com.misalia.czmath.teacher.main.home;

import com.misalia.czmath.beans.HomeMatchBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HomeMatchProxy {
    Observable<Response<HomeMatchBean>> getMatchPaperList(int level_id, String cookie);
}
