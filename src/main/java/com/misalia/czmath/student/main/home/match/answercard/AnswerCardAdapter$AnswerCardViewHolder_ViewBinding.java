/*
 * Binds and releases the question-number TextView of an answer-card row holder: the constructor
 * finds tv_problem_index in the row view and stores it on the holder, and unbind clears it again.
 */
package com.misalia.czmath.student.main.home.match.answercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class AnswerCardAdapter$AnswerCardViewHolder_ViewBinding implements Unbinder {
    private AnswerCardAdapter.AnswerCardViewHolder target;

    @UiThread
    public AnswerCardAdapter$AnswerCardViewHolder_ViewBinding(AnswerCardAdapter.AnswerCardViewHolder target, View source) {
        this.target = target;

        target.tv_problem_index = Utils.findRequiredViewAsType(source, R.id.tv_problem_index, "field 'tv_problem_index'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerCardAdapter.AnswerCardViewHolder target = this.target;
        // Unbinding works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_problem_index = null;
    }
}
