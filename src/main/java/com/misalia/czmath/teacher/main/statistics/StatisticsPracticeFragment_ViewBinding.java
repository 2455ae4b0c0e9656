/*
 * Gives a StatisticsPracticeFragment the tab strip and pager from its view, looked up by id, and
 * nulls both fields on unbind. A missing or mistyped view makes construction throw.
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

public class StatisticsPracticeFragment_ViewBinding implements Unbinder {
  private StatisticsPracticeFragment target;

  @UiThread
  public StatisticsPracticeFragment_ViewBinding(StatisticsPracticeFragment target, View source) {
    this.target = target;

    // Both views must exist in the fragment's layout under these ids. The description string is
    // used only in the error message when a lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsPracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
