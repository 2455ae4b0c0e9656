/*
 * Data source contract used by StatisticsPresenter for the two statistics requests; only match
 * requests take a type filter.
 */
package com.misalia.czmath.teacher.main.statistics;

import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.beans.StatisticsPracticeBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface StatisticsRepository {
    Observable<Response<StatisticsPracticeBean>> getPracticeStatistics(String classNo, int levelId, String cookie);

    Observable<Response<StatisticsMatchBean>> getMatchStatistics(String classNo, int levelId, String typeId, String cookie);
}
