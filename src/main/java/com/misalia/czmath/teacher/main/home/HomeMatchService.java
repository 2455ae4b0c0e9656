/*
 * Retrofit declaration for the home paper list: a form-encoded POST sending the level id as a form
 * field and the cookie as a header, returning the full response.
 */
package com.misalia.czmath.teacher.main.home;

import com.misalia.czmath.beans.HomeMatchBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HomeMatchService {
    // 获取首页试卷列表
    @FormUrlEncoded
    @POST("deploy/Homepage.action")
    Observable<Response<HomeMatchBean>> getMatchPaperList(
            @Field("level_id") int level_id,
            @Header("cookie") String cookie
    );
}
