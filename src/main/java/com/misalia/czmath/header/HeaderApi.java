/*
 * Retrofit declaration of the form-encoded POST that saves a head icon index, sending the saved
 * session cookie as the cookie header.
 */
package com.misalia.czmath.header;

import com.misalia.czmath.beans.UpdateHeaderBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HeaderApi {

    @FormUrlEncoded
    @POST("user/saveHeadIcon.action")
    Observable<Response<UpdateHeaderBean>> saveHeadIcon(@Field("head_icon") int headIcon, @Header("cookie") String cookie);
}
