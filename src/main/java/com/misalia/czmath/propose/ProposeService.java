/*
 * Declares two POST requests to the same endpoint for the feedback form: one URL-encoded for text
 * only, and one multipart that adds image parts. Both send the session cookie as a header along
 * with the same five fields.
 */
package com.misalia.czmath.propose;

import com.misalia.czmath.beans.ProposeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ProposeService {
    @FormUrlEncoded
    @POST("user/sendMail.action")
    Observable<ProposeBean> submitForm(@Header("cookie") String cookie, @Field("question") String question, @Field("contact") String contact, @Field("model") String model, @Field("version") String version, @Field("versionname") String applicationVersion);

    @Multipart
    @POST("user/sendMail.action")
    Observable<ProposeBean> submitMultipart(@Header("cookie") String cookie, @Part List<MultipartBody.Part> images,
                                              @Part("question") RequestBody question,
                                              @Part("contact") RequestBody contact,
                                              @Part("model") RequestBody model,
                                              @Part("version") RequestBody version,
                                              @Part("versionname") RequestBody applicationVersion);
}
