package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import com.misalia.czmath.beans.MatchDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Abstracts fetching one class's results for a paper, handing back the raw HTTP response as an
 * Observable.
 */
public interface MatchDetailDataSource {
    Observable<Response<MatchDetailBean>> loadMatchDetail(String classNo, String paperId, String cookie);
}
