/*
 * Sends the answer-card calls through Retrofit, passing the fixed callback name "jsonpcallback"
 * with the paper request and forwarding the submit fields as given.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import com.misalia.czmath.beans.SubmitBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class AnswerCardRemoteDataSource implements AnswerCardDataSource{

    private static AnswerCardRemoteDataSource instance = null;

    /**
     * Lazily creates one shared instance on the first call and returns it afterwards.
     */
    public static AnswerCardRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new AnswerCardRemoteDataSource();
        }
        return instance;
    }

    @Override
    public Observable<Response<String>> startCompetition(String paper_id, String cookie) {
        // Asks RetrofitProvider for a Retrofit on each call and creates the Api proxy from it.
        return RetrofitProvider.createRetrofit().create(AnswerCardApi.class).
                startCompetition(paper_id,"jsonpcallback" ,cookie);
    }

    @Override
    public Observable<Response<SubmitBean>> submitCompetition(String paper_id, String question_id, String question_result, String answer_result, long all_time, String cookie) {
        return RetrofitProvider.createRetrofit().create(AnswerCardApi.class).
                submitCompetition(paper_id,question_id,question_result,answer_result,all_time,cookie);
    }
}
