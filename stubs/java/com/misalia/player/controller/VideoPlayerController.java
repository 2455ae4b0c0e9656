/*
 * Stand-in for the maker's own video player library (com.misalia.player), which is not published:
 * a small working replacement with only the members the app calls. The playing is done by ExoPlayer.
 */
package com.misalia.player.controller;

import android.app.Activity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.misalia.player.listener.VideoPlayerListener;
import com.misalia.player.widget.VideoPlayerView;

/**
 * Plays one URL in the VideoPlayerView with the given id and reports start, pause, loading, errors
 * and the end of playing to the listener.
 */
public class VideoPlayerController {

    private final ExoPlayer player;
    private VideoPlayerListener listener;

    public VideoPlayerController(Activity activity, int viewId) {
        VideoPlayerView view = (VideoPlayerView) activity.findViewById(viewId);
        player = new ExoPlayer.Builder(activity).build();
        player.setVideoSurfaceView(view.getSurfaceView());
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (listener == null) {
                    return;
                }
                if (state == Player.STATE_BUFFERING) {
                    listener.onLoadingChanged(true);
                } else if (state == Player.STATE_READY) {
                    listener.onLoadingChanged(false);
                } else if (state == Player.STATE_ENDED) {
                    listener.onPlayComplete();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (listener == null) {
                    return;
                }
                if (isPlaying) {
                    listener.onPlayStart();
                } else if (player.getPlaybackState() == Player.STATE_READY) {
                    listener.onPlayPause();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (listener != null) {
                    listener.onError(error instanceof ExoPlaybackException ? (ExoPlaybackException) error : null);
                }
            }
        });
    }

    public void setPlayerListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public void setVideoUrl(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        if (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING) {
            player.play();
        }
    }

    public void release() {
        player.release();
    }
}
