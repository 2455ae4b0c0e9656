/*
 * Declares the two form-encoded POST requests for one error-book item, each sending item_id as a
 * form field and the stored cookie as a header.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import com.misalia.czmath.beans.ErrorBookDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both return the raw Response, so a non-2xx reply arrives as an item rather than as an error.
 */
public interface ErrorBookDetailApi {
    //错题本移出题目操作
    @FormUrlEncoded
    @POST("errorbook/ErrorRemove.action")
    Observable<Response<ErrorBookDetailBean>> removeError(@Field("item_id") String itemId, @Header("cookie") String cookie);

    //错题本标记掌握题目操作
    @FormUrlEncoded
    @POST("errorbook/ErrorMark.action")
    Observable<Response<ErrorBookDetailBean>> markMastered(@Field("item_id") String itemId, @Header("cookie") String cookie);
}
