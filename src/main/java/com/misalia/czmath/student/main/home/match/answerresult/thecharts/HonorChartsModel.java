/*
 * Abstracts the honor-chart request, so the presenter depends on this interface rather than on a
 * network client.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import com.misalia.czmath.beans.HonorChartsBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HonorChartsModel  {
    Observable<Response<HonorChartsBean>> requestHonorCharts(String paperId, String cookie);

}
