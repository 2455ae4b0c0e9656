/*
 * Contract for fetching one paper's match result for a class, using the session cookie.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import com.misalia.czmath.beans.MatchDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface MatchDetailProxy {
    Observable<Response<MatchDetailBean>> getStatisticsResult(String class_no, String paperId, String cookie);
}
