/*
 * Binds the student-detail activity's six view fields by id and attaches click handlers on the two
 * analysis views, which call toAllAnalyze and toWrongAnalyze. It keeps its own references to those
 * two views so that unbind can remove their listeners after nulling the activity fields. Calling
 * unbind on an already-cleared binding throws IllegalStateException.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class EachStudentDetailActivity_ViewBinding implements Unbinder {
  private EachStudentDetailActivity target;

  private View allAnalyzeView;

  private View wrongAnalyzeView;

  @UiThread
  public EachStudentDetailActivity_ViewBinding(final EachStudentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTotaltime = Utils.findRequiredViewAsType(source, R.id.tv_totaltime, "field 'tvTotaltime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.problem_list, "field 'mRecyclerView'", RecyclerView.class);
    // A view that has both a field and a click method is found once, cast into the field, and kept
    // in a member for unbind.
    view = Utils.findRequiredView(source, R.id.tv_allanalyze, "field 'tvAllanalyze' and method 'toAllAnalyze'");
    target.tvAllanalyze = Utils.castView(view, R.id.tv_allanalyze, "field 'tvAllanalyze'", TextView.class);
    allAnalyzeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick, which
    // calls the activity's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllAnalyze(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wronganalyze, "field 'tvWronganalyze' and method 'toWrongAnalyze'");
    target.tvWronganalyze = Utils.castView(view, R.id.tv_wronganalyze, "field 'tvWronganalyze'", TextView.class);
    wrongAnalyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWrongAnalyze(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EachStudentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvRight = null;
    target.tvTotaltime = null;
    target.mRecyclerView = null;
    target.tvAllanalyze = null;
    target.tvWronganalyze = null;

    // Listeners are removed through the saved views, not the nulled activity fields, so the views
    // stop calling into the released activity.
    allAnalyzeView.setOnClickListener(null);
    allAnalyzeView = null;
    wrongAnalyzeView.setOnClickListener(null);
    wrongAnalyzeView = null;
  }
}
