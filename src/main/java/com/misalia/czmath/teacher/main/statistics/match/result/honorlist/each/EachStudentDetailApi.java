/*
 * Declares a Retrofit endpoint that posts a student id and paper id as form fields, with the
 * session cookie sent as a header, and emits the whole HTTP response wrapping an
 * EachStudentDetailBean.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import com.misalia.czmath.beans.EachStudentDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EachStudentDetailApi {
    /**
     * Both ids go in the form-encoded body; the cookie goes in a header. Emitting Response rather
     * than the bare bean lets callers read the status and the body.
     */
    @FormUrlEncoded
    @POST("statistics/student_result.action")
    Observable<Response<EachStudentDetailBean>> requestStudentDetail(@Field("student_id") String student_id, @Field("paper_id") String paper_id,
                                                            @Header("cookie") String cookie);

}
