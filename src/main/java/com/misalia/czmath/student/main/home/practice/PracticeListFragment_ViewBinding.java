/*
 * Fills a PracticeListFragment's two count texts and its list from the fragment's view by id, and
 * nulls them on unbind. The constructor throws if any of the three views is absent or not the
 * expected type.
 */
package com.misalia.czmath.student.main.home.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class PracticeListFragment_ViewBinding implements Unbinder {
  private PracticeListFragment target;

  @UiThread
  public PracticeListFragment_ViewBinding(PracticeListFragment target, View source) {
    this.target = target;

    target.tv_masterNum = Utils.findRequiredViewAsType(source, R.id.tv_masterNum, "field 'tv_masterNum'", TextView.class);
    target.tv_allNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tv_allNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeListFragment target = this.target;
    // A null target means unbind already ran. Calling it twice is an error rather than a no-op, so
    // the owner must unbind only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_masterNum = null;
    target.tv_allNum = null;
    target.mRecyclerView = null;
  }
}
