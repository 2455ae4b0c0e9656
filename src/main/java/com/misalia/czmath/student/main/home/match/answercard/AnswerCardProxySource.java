/*
 * Implements the answer-card calls. Each call gets a Retrofit from RetrofitProvider, creates the
 * AnswerCardService and forwards the caller's arguments. start_answer also adds a fixed
 * jsonpcallback value that its caller never supplies.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class AnswerCardProxySource implements AnswerCardProxy {

    private static AnswerCardProxySource INSTANCE = null;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static AnswerCardProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AnswerCardProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<SubmitBean>> submitAnswerCard(final String paper_id, String question_id, String question_result, String answer_result, long all_time, String cookie) {

        return RetrofitProvider.createRetrofit().create(AnswerCardService.class).
                submitAnswerCard(paper_id,question_id,question_result,answer_result,all_time,cookie);
    }

    @Override
    public Observable<Response<String>> start_answer(String paper_id, String cookie) {
        // The literal is passed as the service's jsonpcallback form field.
        return RetrofitProvider.createRetrofit().create(AnswerCardService.class).start_answer(paper_id,"jsonpcallback",cookie);
    }

}
