/*
 * Retrofit interface for the honor-list endpoint, a form-encoded POST that sends the paper id as a
 * form field and the session cookie as a raw header.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import com.misalia.czmath.beans.HonorChartsBean;
import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HonorChartsService {

    /**
     * 荣誉榜的获取
     * @param paper_id
     * @param cookie
     * @return
     */
    @POST("competition/competition_honor.action")
    @FormUrlEncoded
    Observable<Response<HonorChartsBean>> competition_honor(@Field("paper_id") String paper_id,
                                                             @Header("cookie") String cookie);

}
