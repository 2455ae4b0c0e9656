/*
 * Declares a Retrofit form POST that sends the class number and paper id as form fields and the
 * given string as the cookie header, emitting the whole HTTP response.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import com.misalia.czmath.beans.HonorBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HonorListApi {
    @FormUrlEncoded
    @POST("statistics/statistics_honor.action")
    public Observable<Response<HonorBean>> fetchHonorList(@Field("class_no") String classNo, @Field("paper_id") String paperId, @Header("cookie") String cookie);
}
