/*
 * Fetches a paper's answer result for a paper id and session cookie as a raw Retrofit response
 * stream.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import com.misalia.czmath.beans.AnswerResultBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface AnswerResultApi {
    Observable<Response<AnswerResultBean>> fetchResult(
            String paperId,
            String cookie
    );
}
