/*
 * Declares the Retrofit endpoint that posts a form-encoded rankingType and sends the caller's
 * cookie string as the cookie header.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import com.misalia.czmath.beans.AchieveChartBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AchieveChartService {
    @FormUrlEncoded
    @POST("testground/testgroundRankingList.action")
    Observable<Response<AchieveChartBean>> getChartList(@Field("rankingType") String rankingType, @Header("cookie") String cookie);
}
