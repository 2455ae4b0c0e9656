/*
 * Sets a StatisticsMatchListFragment's mRecyclerView from the view with id mRecyclerView under the
 * given root, and resets it to null on unbind. If the view is missing or not a RecyclerView,
 * construction throws. unbind throws once the bindings are already cleared, so it must run only
 * once per binding.
 */
package com.misalia.czmath.teacher.main.statistics.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class StatisticsMatchListFragment_ViewBinding implements Unbinder {
  private StatisticsMatchListFragment target;

  @UiThread
  public StatisticsMatchListFragment_ViewBinding(StatisticsMatchListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsMatchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
