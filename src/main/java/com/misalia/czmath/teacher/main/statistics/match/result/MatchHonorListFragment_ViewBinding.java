/*
 * Binds the honor list fragment's single RecyclerView into mRecyclerView and clears it in unbind.
 * unbind throws if the binding was already cleared.
 */
package com.misalia.czmath.teacher.main.statistics.match.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class MatchHonorListFragment_ViewBinding implements Unbinder {
  private MatchHonorListFragment target;

  @UiThread
  public MatchHonorListFragment_ViewBinding(MatchHonorListFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id, or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchHonorListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
