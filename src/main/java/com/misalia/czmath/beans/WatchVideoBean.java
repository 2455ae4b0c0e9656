package com.misalia.czmath.beans;

/**
 * Reply of testground/testVideo: loginFlag and the address of the video to play.
 */
public class WatchVideoBean {

    private int loginFlag;
    private DataBean data;

    public int getLoginFlag() {
        return loginFlag;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
