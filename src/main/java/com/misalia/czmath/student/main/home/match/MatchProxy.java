/*
 * Abstracts the competition-list request, so the presenter can be given any source of results.
 */
package com.misalia.czmath.student.main.home.match;

import com.misalia.czmath.beans.MatchBean;
import io.reactivex.Observable;

import retrofit2.Response;

public interface MatchProxy {
    Observable<Response<MatchBean>> getCompetition(int level_id, String authorization);
}
