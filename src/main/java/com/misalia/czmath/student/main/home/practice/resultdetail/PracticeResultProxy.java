/*
 * Contract for fetching the practice result for a knowledge_id, given a session value.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import com.misalia.czmath.beans.PracticeResultBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface PracticeResultProxy {
    Observable<Response<PracticeResultBean>> testgroundResult(String knowledge_id, String jsessionID);
}
