/*
 * Callbacks the presenter drives: a loading dialog around the fetch, then the video URL to play.
 */
package com.misalia.czmath.student.main.home.practice.watchvideo;

import com.misalia.czmath.base.BaseView;

public interface WatchVideoView extends BaseView {

    void showLoading();

    void playVideo(String videoUrl);

    void hideLoading();
}
