/*
 * Connects the four views of one honor-chart row holder to that row's view and later clears them.
 * The constructor finds each view by id in the source view, stores it in the holder's field of the
 * same name, and keeps the holder. unbind sets those same fields to null and drops the holder.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class HonorChartsAdapter$HonorChartsViewHolder_ViewBinding implements Unbinder {
  private HonorChartsAdapter.HonorChartsViewHolder target;

  @UiThread
  public HonorChartsAdapter$HonorChartsViewHolder_ViewBinding(HonorChartsAdapter.HonorChartsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view has another type, and the string names
    // the field in the error message.
    target.iv_ranking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'iv_ranking'", ImageView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorChartsAdapter.HonorChartsViewHolder target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ranking = null;
    target.tv_ranking = null;
    target.tv_name = null;
    target.tv_accuracy = null;
  }
}
