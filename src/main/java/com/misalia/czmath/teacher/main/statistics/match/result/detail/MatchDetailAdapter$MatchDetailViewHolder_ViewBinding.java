/*
 * Binds the two TextViews of a MatchDetailViewHolder from its item view and clears them again. The
 * constructor looks up tv_accuracy and tv_problem_index by id with Utils.findRequiredViewAsType,
 * which throws when a view is absent. unbind nulls both fields and the stored target.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class MatchDetailAdapter$MatchDetailViewHolder_ViewBinding implements Unbinder {
  private MatchDetailAdapter.MatchDetailViewHolder target;

  @UiThread
  public MatchDetailAdapter$MatchDetailViewHolder_ViewBinding(MatchDetailAdapter.MatchDetailViewHolder target,
      View source) {
    this.target = target;

    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
    target.tv_problem_index = Utils.findRequiredViewAsType(source, R.id.tv_problem_index, "field 'tv_problem_index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailAdapter.MatchDetailViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_accuracy = null;
    target.tv_problem_index = null;
  }
}
