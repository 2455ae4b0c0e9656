/*
 * Implements the honor-list proxy by getting a Retrofit service and passing the paper id and
 * cookie through to it unchanged. Callers share one cached instance obtained from getInstance.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import com.misalia.czmath.beans.HonorChartsBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HonorChartsProxySource implements HonorChartsProxy{

    private static HonorChartsProxySource INSTANCE = null;

    //单例模式
    public static HonorChartsProxySource getInstance(){
        if (INSTANCE == null){
            INSTANCE = new HonorChartsProxySource();
        }
        return INSTANCE;
    }

    /**
     * 荣誉榜的获取
     * @param paper_id
     * @param cookie
     * @return
     */
    @Override
    public Observable<Response<HonorChartsBean>> competition_honor(String paper_id, String cookie) {
        // Creates the service from RetrofitProvider on each call. The request itself runs only
        // when the returned Observable is subscribed.
        return RetrofitProvider.createRetrofit().create(HonorChartsService.class).competition_honor(paper_id, cookie);
    }
}
