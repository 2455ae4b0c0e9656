/*
 * Binds seven fields of StudentErrorBookFragment to views by id, and sends clicks on tv_score and
 * tv_state to the fragment's onClick. The two clickable views are kept so unbind can remove their
 * listeners, and unbind clears every bound field. target is cleared first, so a second unbind
 * throws IllegalStateException.
 */
package com.misalia.czmath.student.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.SelectTextView;

public class StudentErrorBookFragment_ViewBinding implements Unbinder {
  private StudentErrorBookFragment target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View scoreView;
  private View stateView;

  @UiThread
  public StudentErrorBookFragment_ViewBinding(final StudentErrorBookFragment target,
      View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mEmptyLayout2 = Utils.findRequiredViewAsType(source, R.id.empty_layout2, "field 'mEmptyLayout2'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click listener; the error message names both, and
    // castView then checks the view is a SelectTextView.
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onClick'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", SelectTextView.class);
    scoreView = view;
    // DebouncingOnClickListener drops any further click until the current one has been handled, so
    // a quick double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", SelectTextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentErrorBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.rl_title = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mEmptyLayout2 = null;
    target.tvScore = null;
    target.tvState = null;
    target.llSelector = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    scoreView.setOnClickListener(null);
    scoreView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
