/*
 * Declares one call that fetches a paper's result detail and emits the Retrofit response wrapping
 * AnswerResultBean.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import com.misalia.czmath.beans.AnswerResultBean;
import io.reactivex.Observable;

import retrofit2.Response;

public interface AnswerResultDetailProxy {

    Observable<Response<AnswerResultBean>> getResultDetail(final String paper_id,String cookie);
}
