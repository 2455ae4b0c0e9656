/*
 * Connects MatchDetailFragment's @BindView fields to the views in its layout and clears them
 * again. The constructor looks up each view by id and casts it to the field's type, failing with
 * an exception that names the field when a view is missing or has another type. unbind sets the
 * fields to null and may be called only once.
 */
package com.misalia.czmath.teacher.main.statistics.match.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class MatchDetailFragment_ViewBinding implements Unbinder {
  private MatchDetailFragment target;

  /**
   * source is the inflated fragment layout that the views are looked up in.
   */
  @UiThread
  public MatchDetailFragment_ViewBinding(MatchDetailFragment target, View source) {
    this.target = target;

    target.tv_avgtime = Utils.findRequiredViewAsType(source, R.id.tv_avgtime, "field 'tv_avgtime'", TextView.class);
    target.mKnowPointList = Utils.findRequiredViewAsType(source, R.id.know_point_list, "field 'mKnowPointList'", RecyclerView.class);
    target.tvTestpaperSubnum = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_subnum, "field 'tvTestpaperSubnum'", TextView.class);
    target.tvTestpaperNum = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_num, "field 'tvTestpaperNum'", TextView.class);
    target.tvRightrate = Utils.findRequiredViewAsType(source, R.id.tv_rightrate, "field 'tvRightrate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as released even if a later
    // line fails.
    this.target = null;

    target.tv_avgtime = null;
    target.mKnowPointList = null;
    target.tvTestpaperSubnum = null;
    target.tvTestpaperNum = null;
    target.tvRightrate = null;
  }
}
