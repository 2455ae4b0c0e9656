/*
 * Maps the two setting calls onto form-encoded POST requests relative to Retrofit's base URL,
 * sending the session as a cookie header rather than as a form field.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;
import com.misalia.czmath.beans.SetResultBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SettingRetrofitApi {
    /**
     * Fetching settings is also a POST, with the paper id sent as the form field paper_id.
     */
    @POST("deploy/settings.action")
    @FormUrlEncoded
    Observable<Response<SetInfoBean>> getSettings(@Field("paper_id") String paper_id,
                                                                  @Header("cookie") String cookie);

    /**
     * Class numbers and class names each travel as one string, so the caller joins several classes
     * before calling; the Java parameter names differ from the form keys they fill.
     */
    @POST("deploy/save_settings.action")
    @FormUrlEncoded
    Observable<Response<SetResultBean>> saveSettings(@Field("paper_id") String paperId,
                                                                        @Field("starttime") String starttime,
                                                                        @Field("endtime") String endtime,
                                                                        @Field("classNoStr") String classNos,
                                                                        @Field("classNameStr") String classNames,
                                                                        @Header("cookie") String cookie);
}
