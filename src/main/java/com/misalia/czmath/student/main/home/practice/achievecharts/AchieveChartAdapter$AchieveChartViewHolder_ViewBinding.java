/*
 * Binds the four views of one chart row (rank, round avatar, name and star count) into an
 * AchieveChartAdapter.AchieveChartViewHolder from that row's item view, and nulls them on unbind.
 * Each holder gets its own binding, so a recycled row keeps its own views. AchieveChartAdapter's
 * bind writes to all four, so they must be set before a row is bound.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.CircleImageView;

public class AchieveChartAdapter$AchieveChartViewHolder_ViewBinding implements Unbinder {
    private AchieveChartAdapter.AchieveChartViewHolder target;

    @UiThread
    public AchieveChartAdapter$AchieveChartViewHolder_ViewBinding(AchieveChartAdapter.AchieveChartViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type. A row
        // layout without one of these ids therefore fails here rather than later at setText.
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.ciHeader = Utils.findRequiredViewAsType(source, R.id.ci_header, "field 'ciHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchieveChartAdapter.AchieveChartViewHolder target = this.target;
        // Guards against a second unbind on the same holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRanking = null;
        target.ciHeader = null;
        target.tvName = null;
        target.tvStarNum = null;
    }
}
