/*
 * Binds StudentHomeFragment's views by id into its fields and sends clicks on five of them to the
 * fragment's single onClick. The clickable views are score, cup, title toggle, practice row and
 * state. Each clickable view is also kept here, so unbind can remove its listener after nulling
 * every fragment field. The constructor must run after the fragment's layout exists, since each
 * lookup is required and throws when an id is absent.
 */
package com.misalia.czmath.student.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.SelectTextView;

public class StudentHomeFragment_ViewBinding implements Unbinder {
  private StudentHomeFragment target;
  /**
   * These five fields exist only so unbind can reach the views whose listeners it must clear.
   */
  private View scoreView;
  private View cupView;
  private View titleToggleView;
  private View mypracticeView;
  private View stateView;

  @UiThread
  public StudentHomeFragment_ViewBinding(final StudentHomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so that a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onClick'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", SelectTextView.class);
    scoreView = view;
    // All five clickable views call the same onClick with the clicked view, so the fragment must
    // tell them apart from that argument. Debouncing turns a rapid double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cup, "field 'ivCup' and method 'onClick'");
    target.ivCup = Utils.castView(view, R.id.iv_cup, "field 'ivCup'", ImageView.class);
    cupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_toggle, "field 'tvTitleToggle' and method 'onClick'");
    target.tvTitleToggle = Utils.castView(view, R.id.tv_title_toggle, "field 'tvTitleToggle'", TextView.class);
    titleToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", FrameLayout.class);
    // llMypractice is stored as a plain View, so there is no cast step, unlike the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.ll_mypractice, "field 'llMypractice' and method 'onClick'");
    target.llMypractice = view;
    mypracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPracticeList = Utils.findRequiredViewAsType(source, R.id.rv_practice, "field 'mPracticeList'", RecyclerView.class);
    // ll_Practice and llSelector are also plain views, fetched without a type check.
    target.ll_Practice = Utils.findRequiredView(source, R.id.ll_practice, "field 'll_Practice'");
    target.llSelector = Utils.findRequiredView(source, R.id.ll_selector, "field 'llSelector'");
    target.ivMypractice = Utils.findRequiredViewAsType(source, R.id.iv_mypractice, "field 'ivMypractice'", ImageView.class);
    target.tvMypractice = Utils.findRequiredViewAsType(source, R.id.tv_mypractice, "field 'tvMypractice'", TextView.class);
    target.mMatchList = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mMatchList'", RecyclerView.class);
    target.tvLearning = Utils.findRequiredViewAsType(source, R.id.tv_learning, "field 'tvLearning'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // tvState, like tvScore, is cast to SelectTextView, so the layout must use that class for
    // these ids.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", SelectTextView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentHomeFragment target = this.target;
    // Clearing target before nulling fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.ivCup = null;
    target.tvTitleToggle = null;
    target.rlTitle = null;
    target.llMatch = null;
    target.llMypractice = null;
    target.mPracticeList = null;
    target.ll_Practice = null;
    target.llSelector = null;
    target.ivMypractice = null;
    target.tvMypractice = null;
    target.mMatchList = null;
    target.tvLearning = null;
    target.tvEmpty = null;
    target.tvState = null;

    // Listeners are removed only after the fragment fields are nulled; the five held views are the
    // only route back to them.
    scoreView.setOnClickListener(null);
    scoreView = null;
    cupView.setOnClickListener(null);
    cupView = null;
    titleToggleView.setOnClickListener(null);
    titleToggleView = null;
    mypracticeView.setOnClickListener(null);
    mypracticeView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
