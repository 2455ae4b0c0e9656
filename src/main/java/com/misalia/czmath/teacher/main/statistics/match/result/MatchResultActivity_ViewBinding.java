/*
 * Writes the match result activity's toolbar, tab layout and view pager into its fields, and sets
 * them back to null in unbind. Nothing here links the tabs to the pager, and a second unbind
 * throws.
 */
package com.misalia.czmath.teacher.main.statistics.match.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class MatchResultActivity_ViewBinding implements Unbinder {
  private MatchResultActivity target;

  @UiThread
  public MatchResultActivity_ViewBinding(MatchResultActivity target, View source) {
    this.target = target;

    // All three views are required: a missing id or a wrong type fails inside the constructor,
    // before the activity can use any of these fields.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
