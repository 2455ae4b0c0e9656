/*
 * Lets the presenter fetch a ranking list by type and cookie without depending on how the request
 * is made.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import com.misalia.czmath.beans.AchieveChartBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface AchieveChartModel {
    Observable<Response<AchieveChartBean>> requestRankingList(String rankingType,String cookie);
}
