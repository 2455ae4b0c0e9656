/*
 * Source of competition responses, so the presenter can work with whatever implementation it is
 * given.
 */
package com.misalia.czmath.student.main.home.match;

import com.misalia.czmath.beans.MatchBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface MatchRepository  {

    Observable<Response<MatchBean>> fetchCompetitions(int levelId,String cookie);

}
