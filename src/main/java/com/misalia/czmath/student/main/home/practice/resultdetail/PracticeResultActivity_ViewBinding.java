/*
 * Writes the result screen's views into the activity's fields and wires the next-or-again text so
 * that a tap calls toNextorAgain on the activity. The tapped view is also kept in a field of its
 * own, because unbind, which works only once, must remove its listener after the activity's fields
 * are nulled.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class PracticeResultActivity_ViewBinding implements Unbinder {
  private PracticeResultActivity target;

  private View tvNextorAgainView;

  @UiThread
  public PracticeResultActivity_ViewBinding(final PracticeResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_masterstate = Utils.findRequiredViewAsType(source, R.id.tv_masterstate, "field 'tv_masterstate'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click wiring, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_NextorAgain, "field 'tv_NextorAgain' and method 'toNextorAgain'");
    target.tv_NextorAgain = Utils.castView(view, R.id.tv_NextorAgain, "field 'tv_NextorAgain'", TextView.class);
    tvNextorAgainView = view;
    // The debouncing listener ignores a click that comes while an earlier click's re-enable post
    // is still pending, so a fast double tap calls toNextorAgain only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toNextorAgain(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_masterstate = null;
    target.tv_score = null;
    target.iv_star = null;
    target.mRecyclerView = null;
    target.tv_NextorAgain = null;

    // Removing the listener drops the reference to the activity that the anonymous class captured
    // through the final target. A view that outlives this binding then no longer keeps the
    // activity reachable.
    tvNextorAgainView.setOnClickListener(null);
    tvNextorAgainView = null;
  }
}
