/*
 * Retrofit declarations for the two error-book item actions; both are form-encoded POSTs carrying
 * item_id as a form field and the cookie as a header, and they differ only in endpoint.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import com.misalia.czmath.beans.ErrorBookDetailBean;
import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ErrorBookDetailService {

    @FormUrlEncoded
    @POST("errorbook/ErrorRemove.action")
    Observable<Response<ErrorBookDetailBean>> errorRemove(@Field("item_id") String item_id, @Header("cookie") String cookie);


    @FormUrlEncoded
    @POST("errorbook/ErrorMark.action")
    Observable<Response<ErrorBookDetailBean>> errorMark(@Field("item_id") String item_id, @Header("cookie") String cookie);

}
