/*
 * Declares a Retrofit endpoint that posts a class number and knowledge id as form fields, with the
 * session cookie as a header, and emits the whole HTTP response wrapping a PracticeDetailBean.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import com.misalia.czmath.beans.PracticeDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PracticeDetailApi {
    /**
     * The field names classNo and knowledge_id are the request keys the server receives. Here the
     * Java parameter names differ from the keys.
     */
    @FormUrlEncoded
    @POST("testStatistics/testStatisticsDetail.action")
    Observable<Response<PracticeDetailBean>> requestPracticeDetail(@Field("classNo") String classno, @Field("knowledge_id") String knowledge_id,
                                                          @Header("cookie") String cookie);

}
