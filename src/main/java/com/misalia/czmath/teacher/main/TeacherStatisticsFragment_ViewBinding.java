/*
 * Binds the statistics fragment's two lists, empty-state text, title bar, selector container and
 * five clickable views. Every tap is routed to the fragment's single onClick, with the tapped view
 * as its argument. Five private fields keep the clickable views, so unbind can detach their
 * listeners after the fragment's own fields are nulled. unbind must follow the constructor and
 * works once; a second call throws.
 */
package com.misalia.czmath.teacher.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.SelectTextView;

public class TeacherStatisticsFragment_ViewBinding implements Unbinder {
  private TeacherStatisticsFragment target;

  /**
   * Holds the class-name view only so that unbind can detach its listener.
   */
  private View tvClassnameView;

  private View tvTitleToggleView;

  private View ivCupView;

  private View tvScoreView;

  private View tvPapertypeView;

  @UiThread
  public TeacherStatisticsFragment_ViewBinding(final TeacherStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // The ids are matchList and practiceList, but the fields are mMatchList and mPracticeList. The
    // quoted text uses the field name, so a missing view is reported under that name.
    target.mMatchList = Utils.findRequiredViewAsType(source, R.id.matchList, "field 'mMatchList'", RecyclerView.class);
    target.mPracticeList = Utils.findRequiredViewAsType(source, R.id.practiceList, "field 'mPracticeList'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // A single lookup feeds both the field and the click wiring, and castView throws if the view
    // is not a SelectTextView.
    view = Utils.findRequiredView(source, R.id.tv_classname, "field 'tvClassname' and method 'onClick'");
    target.tvClassname = Utils.castView(view, R.id.tv_classname, "field 'tvClassname'", SelectTextView.class);
    tvClassnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_toggle, "field 'tvTitleToggle' and method 'onClick'");
    target.tvTitleToggle = Utils.castView(view, R.id.tv_title_toggle, "field 'tvTitleToggle'", TextView.class);
    tvTitleToggleView = view;
    // The debounce state is shared by all of these listeners. A tap on the toggle that comes right
    // after a tap on another bound view can therefore be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCup, "field 'ivCup' and method 'onClick'");
    target.ivCup = Utils.castView(view, R.id.ivCup, "field 'ivCup'", ImageView.class);
    ivCupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The selector is looked up by the id selector rather than ll_selector, and it is bound as a
    // plain View with no type check.
    target.llSelector = Utils.findRequiredView(source, R.id.selector, "field 'llSelector'");
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onClick'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", SelectTextView.class);
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_papertype, "field 'tvPapertype' and method 'onClick'");
    target.tvPapertype = Utils.castView(view, R.id.tv_papertype, "field 'tvPapertype'", SelectTextView.class);
    tvPapertypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means that a repeat unbind throws here, rather than reaching the
    // cleared fields and the null listener views below.
    this.target = null;

    target.mMatchList = null;
    target.mPracticeList = null;
    target.tvEmpty = null;
    target.tvClassname = null;
    target.rl_title = null;
    target.tvTitleToggle = null;
    target.ivCup = null;
    target.llSelector = null;
    target.tvScore = null;
    target.tvPapertype = null;

    // Listeners are removed in the same order they were set, and each removal also drops the
    // captured reference to the fragment.
    tvClassnameView.setOnClickListener(null);
    tvClassnameView = null;
    tvTitleToggleView.setOnClickListener(null);
    tvTitleToggleView = null;
    ivCupView.setOnClickListener(null);
    ivCupView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
    tvPapertypeView.setOnClickListener(null);
    tvPapertypeView = null;
  }
}
