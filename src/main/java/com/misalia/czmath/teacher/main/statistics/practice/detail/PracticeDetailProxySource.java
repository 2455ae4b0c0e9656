/*
 * Fulfils PracticeDetailProxy by handing each request to a Retrofit proxy of PracticeDetailSource.
 * A single shared instance serves all callers.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import com.misalia.czmath.beans.PracticeDetailBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

/***
 * 类描述：综合检测详情数据Model实现类
 * ***/
public class PracticeDetailProxySource implements PracticeDetailProxy {

    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static PracticeDetailProxySource INSTANCE = null;

    public static PracticeDetailProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PracticeDetailProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<PracticeDetailBean>> getStatisticsDetail(String classNo, String knowledge_id, String cookie) {
        // Asks RetrofitProvider for a Retrofit on every call, builds the service proxy from it,
        // and returns that service's Observable. The request runs when the Observable is
        // subscribed.
        return RetrofitProvider.createRetrofit().create(PracticeDetailSource.class)
                .getStatisticsDetail(classNo, knowledge_id, cookie);
    }
}
