/*
 * Sends head icon saves by creating the HeaderApi proxy for each call.
 */
package com.misalia.czmath.header;

import com.misalia.czmath.beans.UpdateHeaderBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class HeaderRepositoryImpl implements HeaderRepository {

    private static HeaderRepositoryImpl instance;

    /**
     * Created on first use and reused after that.
     */
    public static HeaderRepositoryImpl getInstance() {
        if(instance == null) instance = new HeaderRepositoryImpl();
        return instance;
    }

    @Override
    public Observable<Response<UpdateHeaderBean>> saveHeadIcon(int headIcon, String cookie) {
        // createRetrofit() is called on every save rather than cached; the returned Observable
        // sends nothing until it is subscribed.
        return RetrofitProvider.createRetrofit().create(HeaderApi.class).saveHeadIcon(headIcon,cookie);
    }
}
