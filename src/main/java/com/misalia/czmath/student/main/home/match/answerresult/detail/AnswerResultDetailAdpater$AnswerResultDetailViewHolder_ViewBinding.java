/*
 * Connects a result-grid view holder's index TextView to the view with id tv_problem_index, and
 * clears that link in unbind.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class AnswerResultDetailAdpater$AnswerResultDetailViewHolder_ViewBinding implements Unbinder {
  private AnswerResultDetailAdpater.AnswerResultDetailViewHolder target;

  @UiThread
  public AnswerResultDetailAdpater$AnswerResultDetailViewHolder_ViewBinding(
      AnswerResultDetailAdpater.AnswerResultDetailViewHolder target, View source) {
    this.target = target;

    // Throws if the item view has no such id or the view found is not a TextView.
    target.tv_problem_index = Utils.findRequiredViewAsType(source, R.id.tv_problem_index, "field 'tv_problem_index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerResultDetailAdpater.AnswerResultDetailViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_problem_index = null;
  }
}
