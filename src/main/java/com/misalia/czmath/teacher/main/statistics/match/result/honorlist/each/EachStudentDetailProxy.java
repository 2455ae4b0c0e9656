/*
 * Declares the contract for fetching one student's result detail on a paper, sent with a cookie.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import com.misalia.czmath.beans.EachStudentDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface EachStudentDetailProxy {
    Observable<Response<EachStudentDetailBean>> getStudentResult(String userId, String paperId, String cookie);
}
