package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import com.misalia.czmath.framwork.RequestHttpClient;

import io.reactivex.Observable;

import retrofit2.Response;

public class EachStudentDetailProxySource implements EachStudentDetailProxy {
    private static EachStudentDetailProxySource INSTANCE = null;

    public EachStudentDetailProxySource() {
    }

    /**
     * Creates one shared instance on the first call. The public constructor still allows separate
     * instances to be made.
     */
    public static EachStudentDetailProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EachStudentDetailProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<EachStudentDetailBean>> getStudentResult(String userId, String paperId, String cookie) {
        // Gets the service from RequestHttpClient on every call. The returned Observable sends
        // nothing until it is subscribed.
        return RequestHttpClient.getInstance().create(EachStudentDetailService.class).
                getStudentResult(userId, paperId, cookie);
    }


}
