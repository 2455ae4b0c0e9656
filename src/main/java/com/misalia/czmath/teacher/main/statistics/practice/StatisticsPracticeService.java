/*
 * Declares both statistics requests as form-encoded POSTs to the same action, sending the class
 * number as class_no, the level as level and the cookie as a header; they differ only in which
 * part of the reply callers read.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface StatisticsPracticeService {

    @FormUrlEncoded
    @POST("testStatistics/testStatisticsHome.action")
    Observable<Response<StatisticsPracticeBean>> getTabList(@Field("class_no") String classno, @Field("level") int level_id, @Header("cookie") String cookie);

    @FormUrlEncoded
    @POST("testStatistics/testStatisticsHome.action")
    Observable<Response<StatisticsPracticeBean>> getPaperList(@Field("class_no") String classno, @Field("level") int level_id, @Header("cookie") String cookie);
}
