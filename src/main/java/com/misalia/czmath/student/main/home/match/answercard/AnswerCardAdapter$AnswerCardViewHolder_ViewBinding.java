package com.misalia.czmath.student.main.home.match.answercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

/**
 * Binds tv_problem_index of an AnswerCardViewHolder to its view in the item layout.
 */
public class AnswerCardAdapter$AnswerCardViewHolder_ViewBinding implements Unbinder {
    private AnswerCardAdapter.AnswerCardViewHolder target;

    @UiThread
    public AnswerCardAdapter$AnswerCardViewHolder_ViewBinding(AnswerCardAdapter.AnswerCardViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no tv_problem_index or it is not a TextView.
        target.tv_problem_index = Utils.findRequiredViewAsType(source, R.id.tv_problem_index, "field 'tv_problem_index'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerCardAdapter.AnswerCardViewHolder target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_problem_index = null;
    }
}
