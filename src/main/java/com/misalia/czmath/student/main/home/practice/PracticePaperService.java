/*
 * Retrofit interface for the practice home endpoint. Both methods post the level as the form field
 * "level" and pass the cookie as a header.
 */
package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.beans.PracticePaperBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PracticePaperService {

    @POST("testground/testgroundHome.action")
    @FormUrlEncoded
    Observable<Response<PracticePaperBean>> loadTabList(@Field("level") String level_id,
                                                        @Header("cookie") String cookie);

    /**
     * Identical to loadTabList in path, field and header, so both calls send the same request. The
     * callers differ only in which parts of the body they use.
     */
    @POST("testground/testgroundHome.action")
    @FormUrlEncoded
    Observable<Response<PracticePaperBean>> loadPaperList(@Field("level") String level_id,
                                                          @Header("cookie") String cookie);
}
