/*
 * Turns a feedback submission into a Retrofit call on ProposeService, using a URL-encoded form
 * when there are no files and a multipart body otherwise. buildImageParts wraps each file as its
 * own part, and getInstance hands out one repository created on first use.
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

public class ProposeRepository implements ProposeDataSource {

    private static ProposeRepository instance;

    public static ProposeRepository getInstance() {
        if (instance == null) {
            instance = new ProposeRepository();
        }
        return instance;
    }


    public static List<MultipartBody.Part> buildImageParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {


            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            parts.add(body);
        }
        return parts;
    }

    @Override
    public Observable<ProposeBean> submitProposal(String cookie, List<File> files, String question, String contact, String model, String osVersion, String version) {
        // Both branches pass osVersion as the server's version field and the app version as
        // versionname, following the ProposeService signatures.
        if (files.isEmpty()){
            return RetrofitProvider.createRetrofit().create(ProposeService.class).submitForm(cookie,question,contact,model,osVersion,version);
        }else {
            // In multipart mode, each text field travels as its own plain body part alongside the
            // image parts.
            RequestBody description =
                    RequestBody.create(MediaType.parse("multipart/form-data"), question);
            RequestBody contactType =
                    RequestBody.create(MediaType.parse("multipart/form-data"), contact);
            RequestBody modelType =
                    RequestBody.create(MediaType.parse("multipart/form-data"), model);
            RequestBody osvenType =
                    RequestBody.create(MediaType.parse("multipart/form-data"), osVersion);
            RequestBody versionType =
                    RequestBody.create(MediaType.parse("multipart/form-data"), version);
            List<MultipartBody.Part> parts = buildImageParts(files);
            return RetrofitProvider.createRetrofit().create(ProposeService.class).submitMultipart(cookie,parts,description,contactType,modelType,osvenType,versionType);
        }
    }
}
