/*
 * Lazily creates one shared instance that serves student-detail requests. Each fetchDetail call
 * gets a client from RetrofitProvider.createRetrofit and creates an EachStudentDetailApi proxy. It
 * then forwards the student id, paper id and cookie, in that order, to requestStudentDetail.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import com.misalia.czmath.beans.EachStudentDetailBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class EachStudentDetailRepository implements EachStudentDetailService {


    private static EachStudentDetailRepository instance;

    public static EachStudentDetailRepository getInstance() {
        if (instance == null) {
            instance = new EachStudentDetailRepository();
        }
        return instance;
    }

    @Override
    public Observable<Response<EachStudentDetailBean>> fetchDetail(String student_id,String paper_id,String cookie) {
        return RetrofitProvider.createRetrofit()
                .create(EachStudentDetailApi.class)
                .requestStudentDetail(student_id,paper_id,cookie);
    }
}
