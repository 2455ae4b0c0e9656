/*
 * Connects ErrorBookDetailActivity's five view fields to their layout ids and sends taps on the
 * mastered and remove views to toMaster and toRemove. The constructor looks up each view, checking
 * its type, and sets the click listeners. unbind reverses all of it by clearing the fields and
 * both listeners.
 */
package com.misalia.czmath.student.main.errorbook.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.MyWebView;

public class ErrorBookDetailActivity_ViewBinding implements Unbinder {
  private ErrorBookDetailActivity target;

  /**
   * Kept so that unbind can still clear this view's listener after the activity's field has been
   * set to null.
   */
  private View tvMasterView;

  private View tvRemoveView;

  @UiThread
  public ErrorBookDetailActivity_ViewBinding(final ErrorBookDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_master, "field 'tv_master' and method 'toMaster'");
    target.tv_master = Utils.castView(view, R.id.tv_master, "field 'tv_master'", ImageView.class);
    tvMasterView = view;
    // DebouncingOnClickListener ignores any extra tap that arrives before the current tap has been
    // handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMaster(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", MyWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tv_remove' and method 'toRemove'");
    target.tv_remove = Utils.castView(view, R.id.tv_remove, "field 'tv_remove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRemove(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorBookDetailActivity target = this.target;
    // Calling unbind a second time fails here, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_master = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.tv_remove = null;

    tvMasterView.setOnClickListener(null);
    tvMasterView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
  }
}
