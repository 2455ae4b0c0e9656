package com.misalia.czmath.honour;

import com.misalia.czmath.beans.StudentPracticeHonourBean;
import com.misalia.czmath.beans.TeacherPracticeHonourBean;

import io.reactivex.k;

import retrofit2.Response;

public interface RankingService {
    k<Response<TeacherPracticeHonourBean>> fetchTeacherRanking(String rankType, String cookie);

    k<Response<StudentPracticeHonourBean>> fetchStudentRanking(String rankType, String cookie);
}
