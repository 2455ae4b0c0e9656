/*
 * Implements the practice proxy by creating PracticePaperService from RetrofitProvider on each
 * call and delegating level and cookie unchanged. newInstance hands out one shared instance.
 */
package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.beans.PracticePaperBean;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class PracticePaperProxySource implements PracticePaperProxy {

    private static PracticePaperProxySource INSTANCE = null;

    //单例模式
    public static PracticePaperProxySource newInstance(){
        // Despite its name, newInstance returns the same cached object after the first call.
        if (INSTANCE == null){
            INSTANCE = new PracticePaperProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<PracticePaperBean>> loadTabList(String level_id,String cookie) {
        return RetrofitProvider.createRetrofit().create(PracticePaperService.class).loadTabList(level_id,cookie);
    }

    @Override
    public Observable<Response<PracticePaperBean>> loadPaperList(String level_id, String cookie) {
        return RetrofitProvider.createRetrofit().create(PracticePaperService.class).loadPaperList(level_id,cookie);
    }
}
