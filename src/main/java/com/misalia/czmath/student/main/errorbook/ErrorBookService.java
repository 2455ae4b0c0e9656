/*
 * Retrofit declaration of the error-book request: a form-encoded POST to
 * errorbook/ErrorBook.action with condition as a form field and the cookie as a header.
 */
package com.misalia.czmath.student.main.errorbook;

import com.misalia.czmath.beans.ErrorBookBean;
import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ErrorBookService {

    @FormUrlEncoded
    @POST("errorbook/ErrorBook.action")
    Observable<Response<ErrorBookBean>> geterrorBooks(@Field("condition") int condition, @Header("cookie") String cookie);

}
