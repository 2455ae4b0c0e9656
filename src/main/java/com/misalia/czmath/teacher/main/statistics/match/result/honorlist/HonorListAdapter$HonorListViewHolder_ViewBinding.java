/*
 * Wires a ranked-list row holder's four view fields to views found by id inside the row's root
 * view, and clears them again later. The constructor looks up each view and casts it to the
 * field's type. unbind nulls the same fields and drops its own reference to the holder, so a
 * second unbind throws.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class HonorListAdapter$HonorListViewHolder_ViewBinding implements Unbinder {
  private HonorListAdapter.HonorListViewHolder target;

  @UiThread
  public HonorListAdapter$HonorListViewHolder_ViewBinding(
      HonorListAdapter.HonorListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type, and names the field in its message.
    target.iv_ranking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'iv_ranking'", ImageView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorListAdapter.HonorListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ranking = null;
    target.tv_ranking = null;
    target.tv_name = null;
    target.tv_accuracy = null;
  }
}
