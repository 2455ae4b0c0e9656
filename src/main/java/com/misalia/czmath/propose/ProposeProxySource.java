/*
 * Implements ProposeProxy by choosing between two ProposeService calls on a Retrofit client: a
 * multipart upload when there are image files, and a plain form otherwise. In the multipart case
 * each text field is wrapped in a RequestBody, and each file becomes one part through
 * filesToMultipartBodyParts. Access goes through a lazily created shared instance.
 */
package com.misalia.czmath.propose;

import com.misalia.czmath.beans.ProposeBean;
import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProposeProxySource implements ProposeProxy {
    private static ProposeProxySource INSTANCE = null;

    public static ProposeProxySource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ProposeProxySource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<ProposeBean> subPropose(String COOKIE, List<File> imgFileList, String describe, String contact, String model, String version, String versionName) {
        Observable<ProposeBean> proposeBeanObservable;

        // The file list decides the request type; an empty list skips multipart encoding entirely.
        if (!imgFileList.isEmpty()) {
            //描述信息
            RequestBody mdescribe = RequestBody.create(MediaType.parse("multipart/form-data"), describe);
            //联系方式
            RequestBody mcontact = RequestBody.create(MediaType.parse("multipart/form-data"), contact);
            //机型
            RequestBody mmodel = RequestBody.create(MediaType.parse("multipart/form-data"), model);
            //版本
            RequestBody mversion = RequestBody.create(MediaType.parse("multipart/form-data"), version);
            //版本名
            RequestBody mversionName = RequestBody.create(MediaType.parse("multipart/form-data"), versionName);

            List<MultipartBody.Part> partList = filesToMultipartBodyParts(imgFileList);

            proposeBeanObservable = RetrofitProvider.createRetrofit().create(ProposeService.class).submitMultipart(COOKIE, partList, mdescribe, mcontact,mmodel,mversion,mversionName);
        } else {
            proposeBeanObservable = RetrofitProvider.createRetrofit().create(ProposeService.class).submitForm(COOKIE, describe, contact,model,version,versionName);
        }

        return proposeBeanObservable;
    }

    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
