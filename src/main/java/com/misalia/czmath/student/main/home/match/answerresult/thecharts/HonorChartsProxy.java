/*
 * Abstracts fetching a paper's honor list as an Observable of the raw Retrofit Response, which
 * HonorChartsProxySource implements over HTTP.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import com.misalia.czmath.beans.HonorChartsBean;
import io.reactivex.Observable;

import retrofit2.Response;

public interface HonorChartsProxy {

    /**
     * 荣誉榜的获取
     * @param paper_id
     * @param cookie
     * @return
     */
    Observable<Response<HonorChartsBean>> competition_honor(String paper_id, String cookie);
}
