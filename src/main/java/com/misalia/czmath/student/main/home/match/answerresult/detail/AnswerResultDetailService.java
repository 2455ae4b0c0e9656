/*
 * Retrofit definition for the competition result endpoint, which posts paper_id as a form field
 * and sends the caller's cookie string as the cookie header.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import com.misalia.czmath.beans.AnswerResultBean;
import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AnswerResultDetailService {
    @FormUrlEncoded
    @POST("competition/competition_result.action")
    Observable<Response<AnswerResultBean>> getResultDetail(@Field("paper_id") String paper_id,@Header("cookie") String token);
}
