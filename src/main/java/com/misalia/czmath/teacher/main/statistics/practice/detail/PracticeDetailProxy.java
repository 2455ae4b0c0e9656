/*
 * Declares the call that fetches the comprehensive test detail for one class and knowledge point,
 * given a cookie.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import com.misalia.czmath.beans.PracticeDetailBean;

import io.reactivex.Observable;

import retrofit2.Response;

/***
 * 类描述：综合检测详情数据Model接口
 * ***/
public interface PracticeDetailProxy {

    Observable<Response<PracticeDetailBean>> getStatisticsDetail(String classNo, String knowledge_id, String cookie);
}
