/*
 * Declares the Retrofit endpoint behind the comprehensive test detail request.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import com.misalia.czmath.beans.PracticeDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/***
 * 类描述：综合考试详情请求接口
 * ***/
public interface PracticeDetailSource {

    /**
     * classNo and knowledge_id go in the form-encoded POST body and the cookie goes in a header.
     * The Response wrapper exposes the HTTP status and headers along with the parsed body.
     */
    @FormUrlEncoded
    @POST("testStatistics/testStatisticsDetail.action")
    Observable<Response<PracticeDetailBean>> getStatisticsDetail(@Field("classNo") String classNo, @Field("knowledge_id") String knowledge_id, @Header("cookie") String cookie);
}
