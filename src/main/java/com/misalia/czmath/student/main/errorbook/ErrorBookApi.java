/*
 * Retrofit declaration of the form-encoded POST that fetches error-book data for one level and
 * filter, sending the caller's string as the cookie header.
 */
package com.misalia.czmath.student.main.errorbook;

import com.misalia.czmath.beans.ErrorBookBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ErrorBookApi {
    /**
     * 获取错题册知识点
     * @param condition
     *          筛选，0-全部，1-已会，2-未复习
     */
    @FormUrlEncoded
    @POST("errorbook/ErrorBook.action")
    Observable<Response<ErrorBookBean>> fetchErrorBook(@Field("levelId") int levelId,
                                        @Field("condition") int condition,
                                        @Header("cookie") String cookie);
}
