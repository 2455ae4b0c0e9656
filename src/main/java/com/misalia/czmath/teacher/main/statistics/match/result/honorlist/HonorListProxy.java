/*
 * Declares the contract for fetching a class's honor list for one paper, with a cookie sent
 * alongside the request.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import com.misalia.czmath.beans.HonorBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface HonorListProxy {

    Observable<Response<HonorBean>> getHonorList(String classno, String paperId, String cookie);
}
