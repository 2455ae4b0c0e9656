/*
 * Implements EachStudentDetailProxy by forwarding each call to a Retrofit
 * EachStudentDetailService; a static field holds one lazily created shared instance.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import com.misalia.czmath.beans.EachStudentDetailBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class EachStudentDetailProxySource implements EachStudentDetailProxy {
    private static EachStudentDetailProxySource INSTANCE = null;

    public EachStudentDetailProxySource() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static EachStudentDetailProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EachStudentDetailProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<EachStudentDetailBean>> getStudentResult(String userId, String paperId, String cookie) {
        // A service proxy is built from createRetrofit() on every call, then fetchDetail receives
        // userId, paperId and cookie unchanged.
        return RetrofitProvider.createRetrofit().create(EachStudentDetailService.class).
                fetchDetail(userId, paperId, cookie);
    }


}
