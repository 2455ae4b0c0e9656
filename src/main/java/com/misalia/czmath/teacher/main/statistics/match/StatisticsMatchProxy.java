/*
 * Contract for the two statistics requests, each returning an Observable of the raw Retrofit
 * Response.
 */
package com.misalia.czmath.teacher.main.statistics.match;

import com.misalia.czmath.beans.StatisticsMatchBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface StatisticsMatchProxy {
    Observable<Response<StatisticsMatchBean>> loadTabList(String class_no, int level_id, String cookie);

    Observable<Response<StatisticsMatchBean>> loadPaperList(String class_no, int level_id, String cookie);
}
