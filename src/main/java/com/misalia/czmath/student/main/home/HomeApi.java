/*
 * Home screen data source: practice papers by level and status, and competitions by state, each
 * request sent with the session cookie.
 */
package com.misalia.czmath.student.main.home;

import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PracticePaperBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HomeApi {
    Observable<Response<PracticePaperBean>> fetchPapers(int levelId, int status, String cookie);
    Observable<Response<MatchBean>> fetchCompetitions(int state, String cookie);
}
