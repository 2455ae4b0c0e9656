/*
 * Retrofit definitions for the competition start and submit endpoints. Both POST form-encoded
 * fields and send the caller's cookie string as the cookie header.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AnswerCardService {

    /**
     * all_time goes out as a form field taken from a long, and the body is read as SubmitBean.
     */
    @FormUrlEncoded
    @POST("competition/competition_sumbit.action")
    Observable<Response<SubmitBean>> submitAnswerCard(@Field("paper_id") String paper_id,@Field("question_id") String question_id,@Field("question_result") String question_result, @Field("answer_result")String answer_result,@Field("all_time") long all_time, @Header("cookie") String token);

    @FormUrlEncoded
    @POST("competition/competition_start.action")
    Observable<Response<String>> start_answer(@Field("paper_id") String paper_id, @Field("jsonpcallback") String jsonpcallback, @Header("cookie") String token);
}
