/*
 * Retrofit declaration of the result request: a form-encoded POST to
 * competition/competition_result.action, with the paper id as form field paper_id and the session
 * cookie as the cookie header.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import com.misalia.czmath.beans.AnswerResultBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AnswerResultRetrofitService {
    @FormUrlEncoded
    @POST("competition/competition_result.action")
    Observable<Response<AnswerResultBean>> fetchResult(
            @Field("paper_id") String paperId,
            @Header("cookie") String cookie
    );
}
