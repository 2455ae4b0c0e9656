/*
 * Declares the two statistics requests the presenter depends on, so it can be given any
 * implementation, not only the network source.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

import io.reactivex.Observable;

import retrofit2.Response;

public interface StatisticsPracticeProxy {

    Observable<Response<StatisticsPracticeBean>> getTabList(String classno,int level_id,String cookie);

    Observable<Response<StatisticsPracticeBean>> getPaperList(String classno,int level_id,String cookie);
}
