/*
 * Binds ErrorBookListActivity's progress bar, web view and toolbar into its fields and nulls them
 * on unbind, without setting listeners.
 */
package com.misalia.czmath.student.main.errorbook.errorlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.MyWebView;

public class ErrorBookListActivity_ViewBinding implements Unbinder {
  private ErrorBookListActivity target;

  @UiThread
  public ErrorBookListActivity_ViewBinding(ErrorBookListActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgressBar'", ProgressBar.class);
    // The web view must be a MyWebView in the layout, or the type check throws when binding.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MyWebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorBookListActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
    target.toolbar = null;
  }
}
