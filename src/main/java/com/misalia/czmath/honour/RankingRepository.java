/*
 * Supplies ranking requests by building a Retrofit client from RetrofitProvider on each call and
 * forwarding to RankingApi. getInstance lazily creates one shared instance on first use.
 */
package com.misalia.czmath.honour;

import com.misalia.czmath.beans.StudentPracticeHonourBean;
import com.misalia.czmath.beans.TeacherPracticeHonourBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class RankingRepository implements RankingService {
    private static RankingRepository instance;

    public static RankingRepository getInstance() {
        if (instance == null)
            instance = new RankingRepository();
        return instance;
    }

    @Override
    public Observable<Response<TeacherPracticeHonourBean>> fetchTeacherRanking(String rankType, String cookie) {
        // The returned Observable does nothing until subscribed, so the request is only sent when
        // the presenter subscribes to it.
        return RetrofitProvider.createRetrofit().create(RankingApi.class).teacherRanking(rankType, cookie);
    }

    @Override
    public Observable<Response<StudentPracticeHonourBean>> fetchStudentRanking(String rankType, String cookie) {
        return RetrofitProvider.createRetrofit().create(RankingApi.class).studentRanking(rankType, cookie);
    }

}
