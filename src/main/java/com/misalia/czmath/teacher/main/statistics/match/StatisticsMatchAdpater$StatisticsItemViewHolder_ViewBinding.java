/*
 * Connects the eight TextViews of a StatisticsItemViewHolder to the views in its item layout, and
 * clears them again on unbind. The constructor looks up each id in the source view and assigns the
 * result to the matching holder field. unbind nulls those same fields and drops the held target.
 */
package com.misalia.czmath.teacher.main.statistics.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class StatisticsMatchAdpater$StatisticsItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null after unbind, which marks the binding as
   * cleared.
   */
  private StatisticsMatchAdpater.StatisticsItemViewHolder target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing from the source view or
   * is not a TextView, so the item layout must contain all eight ids as TextViews.
   */
  @UiThread
  public StatisticsMatchAdpater$StatisticsItemViewHolder_ViewBinding(StatisticsMatchAdpater.StatisticsItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_testpaper_name = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_name, "field 'tv_testpaper_name'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_countdown_days = Utils.findRequiredViewAsType(source, R.id.tv_countdown_days, "field 'tv_countdown_days'", TextView.class);
    target.tv_countdown_hours = Utils.findRequiredViewAsType(source, R.id.tv_countdown_hours, "field 'tv_countdown_hours'", TextView.class);
    target.tv_countdown_minutes = Utils.findRequiredViewAsType(source, R.id.tv_countdown_minutes, "field 'tv_countdown_minutes'", TextView.class);
    target.tv_countdown_second = Utils.findRequiredViewAsType(source, R.id.tv_countdown_second, "field 'tv_countdown_second'", TextView.class);
    target.tv_testpaper_num = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_num, "field 'tv_testpaper_num'", TextView.class);
    target.tv_testpaper_subnum = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_subnum, "field 'tv_testpaper_subnum'", TextView.class);
  }

  /**
   * Can succeed only once: target is read and then set to null, so a second call finds null and
   * throws IllegalStateException. Afterwards all eight view fields on the holder are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    StatisticsMatchAdpater.StatisticsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_testpaper_name = null;
    target.tv_endtime = null;
    target.tv_countdown_days = null;
    target.tv_countdown_hours = null;
    target.tv_countdown_minutes = null;
    target.tv_countdown_second = null;
    target.tv_testpaper_num = null;
    target.tv_testpaper_subnum = null;
  }
}
