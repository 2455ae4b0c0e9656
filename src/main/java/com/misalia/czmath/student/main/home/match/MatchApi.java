/*
 * Declares the Retrofit endpoint that posts a level id as a form field, sends the session cookie
 * as a header, and returns the competition response.
 */
package com.misalia.czmath.student.main.home.match;

import com.misalia.czmath.beans.MatchBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MatchApi {


    //competition/competition_list.action
    @FormUrlEncoded
    @POST("competition/competition_list.action")
    Observable<Response<MatchBean>> fetchCompetitions(@Field("level_id") int levelId,@Header("cookie") String cookie);
}
