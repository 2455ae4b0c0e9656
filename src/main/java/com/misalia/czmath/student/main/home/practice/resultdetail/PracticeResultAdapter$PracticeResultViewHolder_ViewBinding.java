/*
 * Connects a PracticeResultViewHolder to its row view. The constructor looks up tv_problem_index
 * by id and fails if that view is absent or is not a TextView, and unbind clears the field again.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class PracticeResultAdapter$PracticeResultViewHolder_ViewBinding implements Unbinder {
    private PracticeResultAdapter.PracticeResultViewHolder target;

    @UiThread
    public PracticeResultAdapter$PracticeResultViewHolder_ViewBinding(PracticeResultAdapter.PracticeResultViewHolder target, View source) {
        this.target = target;

        target.tv_problem_index = Utils.findRequiredViewAsType(source, R.id.tv_problem_index, "field 'tv_problem_index'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeResultAdapter.PracticeResultViewHolder target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_problem_index = null;
    }
}
