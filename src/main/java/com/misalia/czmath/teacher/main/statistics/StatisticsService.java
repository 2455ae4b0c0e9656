/*
 * Retrofit definition of the two statistics endpoints: form-encoded POSTs to paths relative to the
 * Retrofit base URL, with the session cookie sent as a header.
 */
package com.misalia.czmath.teacher.main.statistics;

import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.beans.StatisticsPracticeBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface StatisticsService {
    /**
     * Sends class_no and level_id as form fields.
     */
    @FormUrlEncoded
    @POST("testStatistics/testStatisticsHome.action")
    Observable<Response<StatisticsPracticeBean>> fetchPracticeStatistics(@Field("class_no") String classCode,
                                                                @Field("level_id") int levelId,
                                                                @Header("cookie") String cookie);

    @FormUrlEncoded
    @POST("statistics/statistics_list.action")
    Observable<Response<StatisticsMatchBean>> fetchMatchStatistics(@Field("class_no") String classCode,
                                                          @Field("level_id") int levelId,
                                                          @Field("type_id") String typeId,
                                                          @Header("cookie") String cookie);
}
