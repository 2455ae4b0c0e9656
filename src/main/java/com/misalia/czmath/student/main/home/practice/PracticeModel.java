package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.beans.PracticePaperBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Source of practice data. Each call takes the level and the session cookie to send with the
 * request.
 */
public interface PracticeModel {
    Observable<Response<PracticePaperBean>> getKnowledgePoints(String level, String cookie);

    Observable<Response<PracticePaperBean>> getLevelList(String level, String cookie);
}
