/*
 * Butter Knife binding for WatchVideoActivity: the constructor looks up the toolbar, the
 * description text and the player view by id and writes them into the activity's fields, and it
 * routes clicks on the test button to onClick; unbind reverses all of it.
 */
package com.misalia.czmath.student.main.home.practice.watchvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.player.widget.VideoPlayerView;

public class WatchVideoActivity_ViewBinding implements Unbinder {

    private WatchVideoActivity target;
    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View onClickView;

    @UiThread
    public WatchVideoActivity_ViewBinding(WatchVideoActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.mVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.mVideoPlayerView, "field 'mVideoPlayerView'", VideoPlayerView.class);
        // The button is not stored on the activity; only its click is bound, through a listener
        // that drops repeated clicks arriving in quick succession.
        View view = Utils.findRequiredView(source, R.id.btTest, "method 'onClick'");
        onClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchVideoActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvDesc = null;
        target.mVideoPlayerView = null;

        onClickView.setOnClickListener(null);
        onClickView = null;
    }
}
