/*
 * Stand-in for the maker's own video player library (com.misalia.player), which is not published:
 * a small working replacement with only the members the app calls. The playing is done by ExoPlayer.
 */
package com.misalia.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The view the video is drawn on: a frame holding one SurfaceView that ExoPlayer renders into.
 */
public class VideoPlayerView extends FrameLayout {

    private final SurfaceView surfaceView;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
