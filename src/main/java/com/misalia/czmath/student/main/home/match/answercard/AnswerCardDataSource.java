/*
 * Contract the presenter uses for the network calls, letting the Retrofit-backed source be
 * replaced; unlike the Api it takes no callback-name argument.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import com.misalia.czmath.beans.SubmitBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface AnswerCardDataSource {

    Observable<Response<String>> startCompetition(String paper_id, String cookie);

    Observable<Response<SubmitBean>> submitCompetition(String paper_id, String question_id, String question_result, String answer_result,long all_time,String cookie);
}
