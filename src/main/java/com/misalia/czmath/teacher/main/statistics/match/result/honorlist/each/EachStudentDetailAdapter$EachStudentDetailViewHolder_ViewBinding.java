/*
 * Binds the single question-number text view of a student-detail grid cell by id and clears it on
 * unbind. The holder reference is nulled first, so a second unbind throws IllegalStateException.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class EachStudentDetailAdapter$EachStudentDetailViewHolder_ViewBinding implements Unbinder {
  private EachStudentDetailAdapter.EachStudentDetailViewHolder target;

  @UiThread
  public EachStudentDetailAdapter$EachStudentDetailViewHolder_ViewBinding(
      EachStudentDetailAdapter.EachStudentDetailViewHolder target, View source) {
    this.target = target;

    // Fails when the cell layout lacks this id or the view found is not a TextView.
    target.tv_problem_index = Utils.findRequiredViewAsType(source, R.id.tv_problem_index, "field 'tv_problem_index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EachStudentDetailAdapter.EachStudentDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_problem_index = null;
  }
}
