/*
 * Abstraction over the two settings requests: fetching a paper's settings and saving its time
 * window and class number and name strings, both wrapped in Retrofit Response.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface SetMatchProxy {
    Observable<Response<SetInfoBean>> getSetInfo(String paper_id, String cookie);

    Observable<Response<SetResultBean>> setMatch(String paper_id, String publishTime, String endTime, String classnoStr, String classnameStr, String cookie);
}
