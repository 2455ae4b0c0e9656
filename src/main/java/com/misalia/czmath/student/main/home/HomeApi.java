package com.misalia.czmath.student.main.home;

import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PracticePaperBean;

import io.reactivex.k;

import retrofit2.Response;

/**
 * Data source for HomePresenter. The cookie is the stored string, passed as is.
 */
public interface HomeApi {
    k<Response<PracticePaperBean>> fetchPapers(int levelId, int status, String cookie);
    k<Response<MatchBean>> fetchCompetitions(int state, String cookie);
}
