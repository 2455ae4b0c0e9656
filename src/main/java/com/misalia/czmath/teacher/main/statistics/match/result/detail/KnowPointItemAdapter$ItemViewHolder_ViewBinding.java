/*
 * Connects the four views of one result row to the holder's fields: background, progress bar,
 * accuracy label and question index. The constructor looks up each view by id in the row view, and
 * unbind nulls the fields and drops the holder so they can't be reached twice.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class KnowPointItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private KnowPointItemAdapter.ItemViewHolder target;

    @UiThread
    public KnowPointItemAdapter$ItemViewHolder_ViewBinding(KnowPointItemAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // The field is declared as a plain View, so this uses findRequiredView without a type
        // check. A missing id still throws.
        target.ll_ProgressBarbg = Utils.findRequiredView(source, R.id.ll_ProgressBarbg, "field 'll_ProgressBarbg'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_knowledge_pb, "field 'mProgressBar'", ProgressBar.class);
        target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
        target.tv_problem_index = Utils.findRequiredViewAsType(source, R.id.tv_problem_index, "field 'tv_problem_index'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KnowPointItemAdapter.ItemViewHolder target = this.target;
        // target was nulled by the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_ProgressBarbg = null;
        target.mProgressBar = null;
        target.tv_accuracy = null;
        target.tv_problem_index = null;
    }
}
