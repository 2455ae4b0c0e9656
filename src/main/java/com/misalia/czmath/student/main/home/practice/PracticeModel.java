package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.beans.PracticePaperBean;

import io.reactivex.k;

import retrofit2.Response;

/**
 * Source of practice data. Each call takes the level type and the session cookie to send with the
 * request.
 */
public interface PracticeModel {
    k<Response<PracticePaperBean>> getKnowledgePoints(String type, String cookie);

    k<Response<PracticePaperBean>> getLevelList(String type, String cookie);
}
