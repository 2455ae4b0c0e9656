/*
 * Abstracts the two practice-home requests keyed by level and cookie, each returning the raw
 * Retrofit Response so callers read the body themselves.
 */
package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.beans.PracticePaperBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface PracticePaperProxy {

    /**
     * 加载左边的LeftTab数据
     * @return
     */
    Observable<Response<PracticePaperBean>> loadTabList(String level_id,String cookie);

    Observable<Response<PracticePaperBean>> loadPaperList(String level_id, String cookie);
}
