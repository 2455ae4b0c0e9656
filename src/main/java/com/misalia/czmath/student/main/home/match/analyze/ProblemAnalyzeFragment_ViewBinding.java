/*
 * Links ProblemAnalyzeFragment's index field to the TextView with id index inside the given view,
 * and clears that field again in unbind.
 */
package com.misalia.czmath.student.main.home.match.analyze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class ProblemAnalyzeFragment_ViewBinding implements Unbinder {
  private ProblemAnalyzeFragment target;

  @UiThread
  public ProblemAnalyzeFragment_ViewBinding(ProblemAnalyzeFragment target, View source) {
    this.target = target;

    // Fails when the view holds no such TextView; the quoted text names the field in that error.
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemAnalyzeFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
  }
}
