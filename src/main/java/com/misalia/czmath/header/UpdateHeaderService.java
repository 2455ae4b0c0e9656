/*
 * Declares the form-encoded POST that saves the head icon, relative to the Retrofit base address.
 */
package com.misalia.czmath.header;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UpdateHeaderService {


    @FormUrlEncoded
    @POST("user/saveHeadIcon.action")
    Observable<Response<UpdateHeaderBean>> updateHeader(@Field("head_icon") int head_icon, @Header("cookie") String cookie);
}
