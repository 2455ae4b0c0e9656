/*
 * Declares the results endpoint: a form-encoded POST with class number and paper id as fields and
 * the cookie as a request header.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import com.misalia.czmath.beans.MatchDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MatchDetailService {

    @POST("statistics/statistics_result.action")
    @FormUrlEncoded
    Observable<Response<MatchDetailBean>> fetchMatchDetail(@Field("class_no") String classNo, @Field("paper_id") String paperId, @Header("cookie") String cookie);
}
