/*
 * Writes the toolbar, web view and progress bar found under a root view into the activity's
 * fields, and sets them back to null in unbind. The constructor must run first, and unbind works
 * only once.
 */
package com.misalia.czmath.student.main.home.practice.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.MyWebView;

public class PracticeAnswerActivity_ViewBinding implements Unbinder {
  private PracticeAnswerActivity target;

  @UiThread
  public PracticeAnswerActivity_ViewBinding(PracticeAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", MyWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
