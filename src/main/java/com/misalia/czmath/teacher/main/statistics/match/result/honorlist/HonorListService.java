/*
 * Abstracts the ranked-list request so the presenter can take any source; HonorListRepository is
 * the implementation shown.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import com.misalia.czmath.beans.HonorBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HonorListService {
    Observable<Response<HonorBean>> requestHonorList(String classNo, String paperId, String cookie);
}
