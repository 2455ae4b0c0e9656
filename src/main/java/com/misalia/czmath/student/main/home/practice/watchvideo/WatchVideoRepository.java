/*
 * Source of the two video-screen requests; each returns an Observable that the caller subscribes
 * to and schedules.
 */
package com.misalia.czmath.student.main.home.practice.watchvideo;

import com.misalia.czmath.beans.WatchVideoBean;

import io.reactivex.Observable;

public interface WatchVideoRepository {

    Observable<WatchVideoBean> fetchVideo(String videoId, String cookie);

    Observable<String> postResult(String knowledgeId, String levelId, String cookie);
}
