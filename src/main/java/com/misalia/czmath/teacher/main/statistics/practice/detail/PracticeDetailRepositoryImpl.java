/*
 * Supplies practice detail through Retrofit, as a single shared instance. getInstance creates the
 * instance on its first call and returns the same one afterwards. Each fetch builds a Retrofit
 * from RetrofitProvider and a PracticeDetailApi proxy, then returns its Observable.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import com.misalia.czmath.beans.PracticeDetailBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class PracticeDetailRepositoryImpl implements PracticeDetailRepository {
    private static PracticeDetailRepositoryImpl instance;
    public static PracticeDetailRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new PracticeDetailRepositoryImpl();
        }
        return instance;
    }
    @Override
    public Observable<Response<PracticeDetailBean>> fetchPracticeDetail(String classno, String knowledge_id,String cookie) {
        return RetrofitProvider.createRetrofit().create(PracticeDetailApi.class).requestPracticeDetail(classno, knowledge_id,cookie);
    }
}
