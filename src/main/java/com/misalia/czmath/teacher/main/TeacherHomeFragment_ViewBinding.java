/*
 * Binds the teacher home fragment's title bar, list, selector container and two selectable text
 * views. Taps on both text views go to the fragment's single onClick, which must tell them apart
 * by the clicked view. unbind nulls the fields and detaches both listeners, and throws if it is
 * called a second time.
 */
package com.misalia.czmath.teacher.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.SelectTextView;

public class TeacherHomeFragment_ViewBinding implements Unbinder {
  private TeacherHomeFragment target;

  private View tvScoreView;

  private View tvPapertypeView;

  @UiThread
  public TeacherHomeFragment_ViewBinding(final TeacherHomeFragment target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // llSelector is bound as a plain View, so the lookup only checks that the view is present and
    // makes no type check.
    target.llSelector = Utils.findRequiredView(source, R.id.ll_selector, "field 'llSelector'");
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onClick'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", SelectTextView.class);
    tvScoreView = view;
    // Both listeners call the same onClick with the view that was tapped. A tap on tv_papertype,
    // for example, passes that SelectTextView and not tvScore.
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
    TeacherHomeFragment target = this.target;
    // Clearing this.target before the fields are nulled makes any later unbind call fail this
    // check instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.mRecyclerView = null;
    target.llSelector = null;
    target.tvScore = null;
    target.tvPapertype = null;

    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
    tvPapertypeView.setOnClickListener(null);
    tvPapertypeView = null;
  }
}
