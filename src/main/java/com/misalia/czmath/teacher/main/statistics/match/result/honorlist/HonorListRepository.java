/*
 * Lazily creates one shared instance that serves ranked-list requests. Each call gets a client
 * from RetrofitProvider.createRetrofit, creates a HonorListApi proxy and forwards the three
 * arguments unchanged.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import com.misalia.czmath.beans.HonorBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HonorListRepository implements HonorListService {


    private static HonorListRepository instance;

    public static HonorListRepository getInstance() {
        if (instance == null) {
            instance = new HonorListRepository();
        }
        return instance;
    }

    @Override
    public Observable<Response<HonorBean>> requestHonorList(String classNo, String paperId, String cookie) {
        return RetrofitProvider.createRetrofit()
                .create(HonorListApi.class)
                .fetchHonorList(classNo, paperId, cookie);
    }
}
