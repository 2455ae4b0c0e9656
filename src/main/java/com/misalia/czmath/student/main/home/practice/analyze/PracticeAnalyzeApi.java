/*
 * Declares, for Retrofit, the form-encoded POST that fetches one question's analysis. The id goes
 * as form field question_id and the login cookie as a header, and the full Response is emitted so
 * callers can read its body.
 */
package com.misalia.czmath.student.main.home.practice.analyze;

import com.misalia.czmath.beans.PracticeAnalyzeBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PracticeAnalyzeApi {

    /**
     * One practice question with its answer and analysis, by question id.
     */
    @FormUrlEncoded
    @POST("testground/questionAnalysis.action")
    Observable<Response<PracticeAnalyzeBean>> fetchAnalysis(@Field("question_id") String questionId,
                                                            @Header("cookie") String cookie);
}
