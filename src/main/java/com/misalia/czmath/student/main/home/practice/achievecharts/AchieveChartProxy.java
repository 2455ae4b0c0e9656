/*
 * Contract for fetching the ranking chart for a ranking type, as an Observable of the raw HTTP
 * response.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import com.misalia.czmath.beans.AchieveChartBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface AchieveChartProxy {
    Observable<Response<AchieveChartBean>> getChartList(String rankingType, String cookie);
}
