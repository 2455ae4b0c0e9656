/*
 * Declares the two answer-card network calls, start and submit, each returning an Observable that
 * emits the whole Retrofit response.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import io.reactivex.Observable;

import retrofit2.Response;

public interface AnswerCardProxy {

    Observable<Response<String>> start_answer(final String paper_id, String cookie);

    Observable<Response<SubmitBean>> submitAnswerCard(final String paper_id, String question_id, String question_result,String answer_result,long all_time,String cookie);

}
