/*
 * Hands a StatisticsMatchFragment its tab strip and pager, found by id under the given root, and
 * takes them back on unbind. Construction throws when either view is missing or of another type.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class StatisticsMatchFragment_ViewBinding implements Unbinder {
  private StatisticsMatchFragment target;

  @UiThread
  public StatisticsMatchFragment_ViewBinding(StatisticsMatchFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a repeated unbind hits the check above
    // and throws.
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
