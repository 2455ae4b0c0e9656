/*
 * Abstracts where practice results come from; the presenter depends only on this single fetch
 * method.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import com.misalia.czmath.beans.PracticeResultBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface PracticeResultRepository {
    Observable<Response<PracticeResultBean>> fetchResult(String knowledge_id,String cookie);
}
