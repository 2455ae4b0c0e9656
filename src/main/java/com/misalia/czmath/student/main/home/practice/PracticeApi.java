package com.misalia.czmath.student.main.home.practice;

import com.misalia.czmath.beans.PracticePaperBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both methods post to the same action with the same field. They differ only in what the caller
 * reads from the response. The level goes as form field "level" and the cookie as a raw "cookie"
 * header.
 */
public interface PracticeApi {
    //获取知识点页面信息
    @FormUrlEncoded
    @POST("testground/testgroundHome.action")
    Observable<Response<PracticePaperBean>> getKnowledgePoints(@Field("level") String level, @Header("cookie") String cookie);

    //获取考点列表
    @FormUrlEncoded
    @POST("testground/testgroundHome.action")
    Observable<Response<PracticePaperBean>> getLevelList(@Field("level") String level, @Header("cookie") String cookie);
}
