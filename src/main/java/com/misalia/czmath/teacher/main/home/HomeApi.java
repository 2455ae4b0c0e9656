/*
 * Declares the form-encoded POST that fetches home page data, sending level and type ids with the
 * login cookie as a header.
 */
package com.misalia.czmath.teacher.main.home;

import com.misalia.czmath.beans.HomeMatchBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HomeApi {
    @FormUrlEncoded
    @POST("deploy/Homepage.action")
    Observable<Response<HomeMatchBean>> fetchPapers(@Field(value = "level_id")int levelId,
                                           @Field(value = "type_id")String typeId,
                                           @Header(value = "cookie")String cookie);
}
