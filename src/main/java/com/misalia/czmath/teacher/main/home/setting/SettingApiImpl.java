/*
 * Implements SettingApi by handing each call, with its arguments unchanged, to a
 * SettingRetrofitApi proxy made from RetrofitProvider's Retrofit. Results stay wrapped in Response
 * so callers can check the HTTP status as well as the body.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;
import com.misalia.czmath.beans.SetResultBean;

import com.misalia.czmath.framwork.RetrofitProvider;

import io.reactivex.Observable;

import retrofit2.Response;

public class SettingApiImpl implements SettingApi {
   private static SettingApiImpl instance = null;

   /**
    * Creates the shared instance on the first call and returns that same object afterwards; it
    * holds no state of its own.
    */
   public static SettingApiImpl getInstance(){
       if (instance==null)instance = new SettingApiImpl();
       return instance;
   }
    @Override
    public Observable<Response<SetInfoBean>> getSettings(String paperId, String cookie) {
        return RetrofitProvider.createRetrofit().create(SettingRetrofitApi.class).getSettings(paperId, cookie);
    }

    @Override
    public Observable<Response<SetResultBean>> saveSettings(String paperId, String startTime, String endTime, String classNoStr, String classNameStr, String cookie) {
        return RetrofitProvider.createRetrofit().create(SettingRetrofitApi.class)
                .saveSettings(paperId, startTime, endTime, classNoStr, classNameStr, cookie);
    }
}
