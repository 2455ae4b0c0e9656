/*
 * Connects the fragment's three view fields and two click targets to the inflated layout, and
 * undoes all of it in unbind. Clicks go through DebouncingOnClickListener, which drops a click
 * that follows another too closely, then call toAllAnalyze or toWrongAgain. The clicked views are
 * kept in fields so that unbind can remove their listeners. unbind works once; calling it again
 * throws.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class AnswerResultDetailFragment_ViewBinding implements Unbinder {
  private AnswerResultDetailFragment target;

  private View viewToAllAnalyze;

  private View viewToWrongAgain;

  @UiThread
  public AnswerResultDetailFragment_ViewBinding(final AnswerResultDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain all five ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_avgtime = Utils.findRequiredViewAsType(source, R.id.tv_avgtime, "field 'tv_avgtime'", TextView.class);
    target.tv_rightRate = Utils.findRequiredViewAsType(source, R.id.tv_rightRate, "field 'tv_rightRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_analyze, "method 'toAllAnalyze'");
    viewToAllAnalyze = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toAllAnalyze(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practiceAgain, "method 'toWrongAgain'");
    viewToWrongAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toWrongAgain(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerResultDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_avgtime = null;
    target.tv_rightRate = null;

    // Clearing the listeners drops their reference to the fragment.
    viewToAllAnalyze.setOnClickListener(null);
    viewToAllAnalyze = null;
    viewToWrongAgain.setOnClickListener(null);
    viewToWrongAgain = null;
  }
}
