/*
 * Abstracts the ranking data source so the presenter can be handed RankingRepository or another
 * implementation. Both methods return the raw Retrofit Response around the bean.
 */
package com.misalia.czmath.honour;

import com.misalia.czmath.beans.StudentPracticeHonourBean;
import com.misalia.czmath.beans.TeacherPracticeHonourBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface RankingService {
    Observable<Response<TeacherPracticeHonourBean>> fetchTeacherRanking(String rankType, String cookie);

    Observable<Response<StudentPracticeHonourBean>> fetchStudentRanking(String rankType, String cookie);
}
