/*
 * Declares the two form-encoded POST endpoints for a paper's settings. Both send the session
 * cookie as a request header rather than a form field, and both wrap the body in Response so
 * callers can read the HTTP status as well as the parsed bean.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SetMatchService {
    @FormUrlEncoded
    @POST("deploy/settings.action")
    Observable<Response<SetInfoBean>> getSetInfo(@Field("paper_id") String paper_id,
                                                      @Header("cookie") String cookie
    );

    /**
     * Java parameter names differ from the wire names: the publish time is sent as starttime, and
     * the class strings as classNoStr and classNameStr.
     */
    @FormUrlEncoded
    @POST("deploy/save_settings.action")
    Observable<Response<SetResultBean>> setMatch(@Field("paper_id") String paper_id,
                                    @Field("starttime") String starttime,
                                    @Field("endtime") String endtime,
                                    @Field("classNoStr") String classnoStr,
                                    @Field("classNameStr") String classnameStr,
                                      @Header("cookie") String cookie
    );
}
