/*
 * Retrofit definition of the two home endpoints. Both send form-encoded POSTs relative to the base
 * URL and put the stored session in a cookie header.
 */
package com.misalia.czmath.student.main.home;

import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PracticePaperBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HomeRetrofitApi {
    /**
     * level and status are sent as form fields; the cookie string is sent as it is in the cookie
     * header.
     */
    @FormUrlEncoded
    @POST("testground/testgroundHome.action")
    Observable<Response<PracticePaperBean>> fetchPapers(
            @Field("level") int levelId,
            @Field("status") int status,
            @Header("cookie") String cookie);

    @FormUrlEncoded
    @POST("competition/competition_list.action")
    Observable<Response<MatchBean>> fetchCompetitions(
            @Field("state") int state,
            @Header("cookie") String cookie);
}
