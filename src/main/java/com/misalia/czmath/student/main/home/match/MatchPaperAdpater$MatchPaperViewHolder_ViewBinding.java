/*
 * Binds the eight item views of a competition row into a MatchPaperViewHolder and later clears
 * them. The constructor looks up each view by id in the source view and casts it to the field's
 * type. unbind nulls those same fields and the stored target, so a binding can be undone only
 * once.
 */
package com.misalia.czmath.student.main.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class MatchPaperAdpater$MatchPaperViewHolder_ViewBinding implements Unbinder {
  private MatchPaperAdpater.MatchPaperViewHolder target;

  @UiThread
  public MatchPaperAdpater$MatchPaperViewHolder_ViewBinding(
      MatchPaperAdpater.MatchPaperViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row or the view has a different
    // type. The quoted field name only labels that error.
    target.ivOnway = Utils.findRequiredViewAsType(source, R.id.ivOnway, "field 'ivOnway'", ImageView.class);
    target.tvTestpaperName = Utils.findRequiredViewAsType(source, R.id.tvTestpaperName, "field 'tvTestpaperName'", TextView.class);
    target.tvTestpaperNum = Utils.findRequiredViewAsType(source, R.id.tvTestpaperNum, "field 'tvTestpaperNum'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tvEndtime, "field 'tvEndtime'", TextView.class);
    target.tvRightrate = Utils.findRequiredViewAsType(source, R.id.tvRightrate, "field 'tvRightrate'", TextView.class);
    target.tvTotaltime = Utils.findRequiredViewAsType(source, R.id.tvTotaltime, "field 'tvTotaltime'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPaperAdpater.MatchPaperViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOnway = null;
    target.tvTestpaperName = null;
    target.tvTestpaperNum = null;
    target.tvCountdown = null;
    target.tvEndtime = null;
    target.tvRightrate = null;
    target.tvTotaltime = null;
    target.ivState = null;
  }
}
