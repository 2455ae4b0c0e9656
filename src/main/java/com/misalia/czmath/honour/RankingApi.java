/*
 * Declares the two Retrofit POST endpoints for practice rankings, one returning the teacher form
 * and one the student form. Each sends the ranking type as a form field and the session cookie as
 * a header.
 */
package com.misalia.czmath.honour;

import com.misalia.czmath.beans.StudentPracticeHonourBean;
import com.misalia.czmath.beans.TeacherPracticeHonourBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RankingApi {
    @POST("testStatistics/testGroundRankingList.action")
    @FormUrlEncoded
    Observable<Response<TeacherPracticeHonourBean>> teacherRanking(@Field("rankingType") String rankType, @Header("cookie") String cookie);
    @POST("testground/testgroundRankingList.action")
    @FormUrlEncoded
    Observable<Response<StudentPracticeHonourBean>> studentRanking(@Field("rankingType") String rankType, @Header("cookie") String cookie);

}
