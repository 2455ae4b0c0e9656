/*
 * Retrofit declaration of the statistics requests. Both post class_no and level_id as form fields
 * to statistics/statistics_list.action and send the cookie as a header. They are declared
 * identically, and the presenter reads level_list from one and competition_list from the other.
 */
package com.misalia.czmath.teacher.main.statistics.match;

import com.misalia.czmath.beans.StatisticsMatchBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface StatisticsMatchService {


    @FormUrlEncoded
    @POST("statistics/statistics_list.action")
    Observable<Response<StatisticsMatchBean>> loadTabList(@Field("class_no") String class_no, @Field("level_id") int level_id
            , @Header("cookie") String cookie);

    @FormUrlEncoded
    @POST("statistics/statistics_list.action")
    Observable<Response<StatisticsMatchBean>> loadPaperList(@Field("class_no") String class_no, @Field("level_id") int level_id,
                                                            @Header("cookie") String cookie);
}
