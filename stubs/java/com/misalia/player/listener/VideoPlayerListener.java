/*
 * Stand-in for the maker's own video player library (com.misalia.player), which is not published:
 * a small working replacement with only the members the app calls. The playing is done by ExoPlayer.
 */
package com.misalia.player.listener;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Playback events passed on by VideoPlayerController.
 */
public interface VideoPlayerListener {
    void onPlayStart();

    void onPlayPause();

    void onLoadingChanged(boolean isLoading);

    void onError(@Nullable ExoPlaybackException e);

    void onPlayComplete();
}
