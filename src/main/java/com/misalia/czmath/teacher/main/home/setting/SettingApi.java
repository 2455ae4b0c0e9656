/*
 * Declares the two calls the setting screen makes for one paper: fetch its current settings, and
 * save a start time, end time and target classes, each sent with a raw cookie string.
 */
package com.misalia.czmath.teacher.main.home.setting;

import com.misalia.czmath.beans.SetInfoBean;
import com.misalia.czmath.beans.SetResultBean;

import io.reactivex.Observable;

import retrofit2.Response;

public interface SettingApi {
    Observable<Response<SetInfoBean>> getSettings(String paperId,  String cookie);
    Observable<Response<SetResultBean>> saveSettings(String paperId, String startTime, String endTime,
                                                 String classNoStr, String classNameStr,
                                                 String cookie);
}
