/*
 * Binds the fragment's view fields to the inflated layout and clears them again. The constructor
 * looks up each id in source and casts the view to the field's type, failing on a missing or
 * mismatched view. unbind nulls each of those fields and may run only once per binding.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.CircleImageView;

public class AchieveChartItemsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind sets it to null; that null is how a second unbind is
     * detected.
     */
    private AchieveChartItemsFragment target;

    @UiThread
    public AchieveChartItemsFragment_ViewBinding(AchieveChartItemsFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent, so the
        // layout must contain all seven views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
        target.rl_mychart = Utils.findRequiredViewAsType(source, R.id.rl_mychart, "field 'rl_mychart'", RelativeLayout.class);
        target.tv_my_ranking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tv_my_ranking'", TextView.class);
        target.civ_my_header = Utils.findRequiredViewAsType(source, R.id.civ_my_header, "field 'civ_my_header'", CircleImageView.class);
        target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
        target.tv_my_score = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
        target.tv_updateTime = Utils.findRequiredViewAsType(source, R.id.tv_updateTime, "field 'tv_updateTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AchieveChartItemsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a repeated call fails at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.rl_mychart = null;
        target.tv_my_ranking = null;
        target.civ_my_header = null;
        target.tv_my_name = null;
        target.tv_my_score = null;
        target.tv_updateTime = null;
    }
}
