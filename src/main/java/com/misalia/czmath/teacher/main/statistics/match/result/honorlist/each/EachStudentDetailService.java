/*
 * Abstracts the student-detail request so the presenter depends only on this interface;
 * EachStudentDetailRepository implements it.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import com.misalia.czmath.beans.EachStudentDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface EachStudentDetailService {
    Observable<Response<EachStudentDetailBean>> fetchDetail(String student_id,String paper_id,String cookie);
}
