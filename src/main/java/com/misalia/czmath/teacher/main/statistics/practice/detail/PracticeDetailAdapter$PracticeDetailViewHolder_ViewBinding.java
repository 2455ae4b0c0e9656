/*
 * Binds the student name TextView of one grid cell holder: the constructor assigns it from the
 * cell's root view, and unbind clears it once.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class PracticeDetailAdapter$PracticeDetailViewHolder_ViewBinding implements Unbinder {
  private PracticeDetailAdapter.PracticeDetailViewHolder target;

  @UiThread
  public PracticeDetailAdapter$PracticeDetailViewHolder_ViewBinding(PracticeDetailAdapter.PracticeDetailViewHolder target,
      View source) {
    this.target = target;

    target.tv_stuname = Utils.findRequiredViewAsType(source, R.id.tv_stuname, "field 'tv_stuname'", TextView.class);
  }

  /**
   * A second unbind throws, since target was nulled by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    PracticeDetailAdapter.PracticeDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_stuname = null;
  }
}
