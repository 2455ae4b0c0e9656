/*
 * Serves error-book data by forwarding each request to the ErrorBookApi Retrofit call, through one
 * lazily created shared instance.
 */
package com.misalia.czmath.student.main.errorbook;

import com.misalia.czmath.beans.ErrorBookBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class ErrorBookDataSourceImpl implements ErrorBookDataSource {
    private static ErrorBookDataSourceImpl instance;

    public static ErrorBookDataSourceImpl getInstance() {
        // Created on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new ErrorBookDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<Response<ErrorBookBean>> fetchErrorBook(int levelId, int condition, String cookie) {
        // A Retrofit and an API proxy are obtained on each call rather than cached.
        return RetrofitProvider.createRetrofit().create(ErrorBookApi.class)
                .fetchErrorBook(levelId, condition, cookie);
    }
}
