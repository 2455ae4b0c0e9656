/*
 * Fills the name and three count text views of one practice-statistics row holder from its item
 * view and nulls them on unbind.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class StatisticsPracticeAdpater$PracticeViewHolder_ViewBinding implements Unbinder {
    private StatisticsPracticeAdpater.PracticeViewHolder target;

    @UiThread
    public StatisticsPracticeAdpater$PracticeViewHolder_ViewBinding(StatisticsPracticeAdpater.PracticeViewHolder target, View source) {
        this.target = target;

        // Each of the four lookups is required and type-checked, so a row layout missing tv_name,
        // tv_mastered, tv_not_mastered or tv_not_done throws when bound.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMastered = Utils.findRequiredViewAsType(source, R.id.tv_mastered, "field 'tvMastered'", TextView.class);
        target.tvNotMastered = Utils.findRequiredViewAsType(source, R.id.tv_not_mastered, "field 'tvNotMastered'", TextView.class);
        target.tvNotDone = Utils.findRequiredViewAsType(source, R.id.tv_not_done, "field 'tvNotDone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsPracticeAdpater.PracticeViewHolder target = this.target;
        // A second unbind throws here, because target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvMastered = null;
        target.tvNotMastered = null;
        target.tvNotDone = null;
    }
}
