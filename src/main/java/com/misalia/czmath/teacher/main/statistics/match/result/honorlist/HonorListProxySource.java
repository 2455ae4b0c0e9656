/*
 * Implements HonorListProxy by forwarding each request to a Retrofit HonorListService; a static
 * field holds one shared instance, created on first use.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import com.misalia.czmath.beans.HonorBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HonorListProxySource implements HonorListProxy {
    private static HonorListProxySource INSTANCE = null;

    public HonorListProxySource() {
    }

    /**
     * Later calls return the same object, though the public constructor still allows separate
     * instances.
     */
    public static HonorListProxySource getInstance(){
        if (INSTANCE == null){
            INSTANCE = new HonorListProxySource();
        }
        return INSTANCE;
    }


    @Override
    public Observable<Response<HonorBean>> getHonorList(String classno, String paperId, String cookie) {
        // A service proxy is built from createRetrofit() on every call, and the arguments pass
        // unchanged to requestHonorList.
        return RetrofitProvider.createRetrofit().create(HonorListService.class).
                requestHonorList(classno,paperId,cookie);
    }

}
