/*
 * Implements the result-detail call by creating AnswerResultDetailService through RetrofitProvider
 * on each request and forwarding paper_id and cookie unchanged.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import com.misalia.czmath.beans.AnswerResultBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class AnswerResultDetailProxySource implements AnswerResultDetailProxy {

    private static AnswerResultDetailProxySource INSTANCE = null;

    /**
     * The instance is created on first use, and that same instance is returned after that.
     */
    public static AnswerResultDetailProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AnswerResultDetailProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response<AnswerResultBean>> getResultDetail(String paper_id, String cookie) {
        return RetrofitProvider.createRetrofit().create(AnswerResultDetailService.class).getResultDetail(paper_id,cookie);
    }

}
