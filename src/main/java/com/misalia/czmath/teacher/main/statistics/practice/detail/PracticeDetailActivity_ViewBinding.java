/*
 * Connects PracticeDetailActivity's annotated fields to views in its layout. The constructor looks
 * up each id in the given root view and assigns it, and unbind clears the same fields again. The
 * two calls form a one-time pair: unbind works only once per binding instance.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class PracticeDetailActivity_ViewBinding implements Unbinder {
  private PracticeDetailActivity target;

  /**
   * Each lookup requires the id to exist with the expected type. If it does not, the error names
   * the field from the description string. The toolbar is bound here alongside the six annotated
   * views.
   */
  @UiThread
  public PracticeDetailActivity_ViewBinding(PracticeDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_nosubmitnum = Utils.findRequiredViewAsType(source, R.id.tv_nosubmitnum, "field 'tv_nosubmitnum'", TextView.class);
    target.tv_nomasternum = Utils.findRequiredViewAsType(source, R.id.tv_nomasternum, "field 'tv_nomasternum'", TextView.class);
    target.tv_masternum = Utils.findRequiredViewAsType(source, R.id.tv_masternum, "field 'tv_masternum'", TextView.class);
    target.mRv_nosumit = Utils.findRequiredViewAsType(source, R.id.mRv_nosumit, "field 'mRv_nosumit'", RecyclerView.class);
    target.mRv_nomaster = Utils.findRequiredViewAsType(source, R.id.mRv_nomaster, "field 'mRv_nomaster'", RecyclerView.class);
    target.mRv_master = Utils.findRequiredViewAsType(source, R.id.mRv_master, "field 'mRv_master'", RecyclerView.class);
  }

  /**
   * Throws if called a second time, because target has already been cleared. Nulling each field
   * drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PracticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_nosubmitnum = null;
    target.tv_nomasternum = null;
    target.tv_masternum = null;
    target.mRv_nosumit = null;
    target.mRv_nomaster = null;
    target.mRv_master = null;
  }
}
