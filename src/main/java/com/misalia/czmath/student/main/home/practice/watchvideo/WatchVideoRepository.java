package com.misalia.czmath.student.main.home.practice.watchvideo;

import com.misalia.czmath.beans.WatchVideoBean;

import io.reactivex.k;

/**
 * Source of the two watch-video requests; each takes the login cookie explicitly.
 */
public interface WatchVideoRepository {

    k<WatchVideoBean> fetchVideo(String videoId, String cookie);

    k<String> postResult(String knowledgeId, String levelId, String cookie);
}
