/*
 * Abstracts fetching practice detail for a class and knowledge point, so the presenter does not
 * depend on Retrofit.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import com.misalia.czmath.beans.PracticeDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * The cookie is passed through by the caller, so the repository holds no session state.
 */
public interface PracticeDetailRepository {
    Observable<Response<PracticeDetailBean>> fetchPracticeDetail(String classno,String knowledge_id,String cookie);
}
