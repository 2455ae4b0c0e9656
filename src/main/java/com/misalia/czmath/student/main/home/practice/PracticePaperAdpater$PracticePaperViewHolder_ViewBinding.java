/*
 * Connects the eight views of one practice row holder to that row's view and clears them again.
 * The constructor finds each view by id in the source view and stores it in the matching holder
 * field, keeping the holder as target. unbind sets all eight fields to null and drops the target,
 * so it can run only once.
 */
package com.misalia.czmath.student.main.home.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class PracticePaperAdpater$PracticePaperViewHolder_ViewBinding implements Unbinder {
  private PracticePaperAdpater.PracticePaperViewHolder target;

  @UiThread
  public PracticePaperAdpater$PracticePaperViewHolder_ViewBinding(PracticePaperAdpater.PracticePaperViewHolder target,
      View source) {
    this.target = target;

    target.tv_papername = Utils.findRequiredViewAsType(source, R.id.tv_papername, "field 'tv_papername'", TextView.class);
    target.ll_starts = Utils.findRequiredViewAsType(source, R.id.ll_starts, "field 'll_starts'", LinearLayout.class);
    // Here the field names differ from the view ids, for example tvMsterstate for tv_msterstate.
    // The string argument names the field, not the id, so an error message points at the Java
    // field.
    target.tvMsterstate = Utils.findRequiredViewAsType(source, R.id.tv_msterstate, "field 'tvMsterstate'", TextView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.ivWachvideo_icon = Utils.findRequiredViewAsType(source, R.id.iv_wachvideo_icon, "field 'ivWachvideo_icon'", ImageView.class);
    target.tvWatchvideo = Utils.findRequiredViewAsType(source, R.id.tv_watchvideo, "field 'tvWatchvideo'", TextView.class);
    target.llWatchvideo = Utils.findRequiredViewAsType(source, R.id.ll_watchvideo, "field 'llWatchvideo'", LinearLayout.class);
    target.ivVideostate = Utils.findRequiredViewAsType(source, R.id.iv_videostate, "field 'ivVideostate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticePaperAdpater.PracticePaperViewHolder target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_papername = null;
    target.ll_starts = null;
    target.tvMsterstate = null;
    target.llStart = null;
    target.ivWachvideo_icon = null;
    target.tvWatchvideo = null;
    target.llWatchvideo = null;
    target.ivVideostate = null;
  }
}
