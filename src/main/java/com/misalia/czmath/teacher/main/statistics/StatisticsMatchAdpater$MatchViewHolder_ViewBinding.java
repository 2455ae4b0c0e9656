/*
 * Fills the seven view fields of one match-statistics row holder from its item view, then nulls
 * them again on unbind so the holder stops pointing at those views.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class StatisticsMatchAdpater$MatchViewHolder_ViewBinding implements Unbinder {
    private StatisticsMatchAdpater.MatchViewHolder target;

    @UiThread
    public StatisticsMatchAdpater$MatchViewHolder_ViewBinding(StatisticsMatchAdpater.MatchViewHolder target, View source) {
        this.target = target;

        // All seven lookups are required, so a row layout that lacks any of these ids, or has one
        // of the wrong widget type, throws when bound, naming the field in the message.
        target.tvPapername = Utils.findRequiredViewAsType(source, R.id.tv_papername, "field 'tvPapername'", TextView.class);
        target.tvQuestionnum = Utils.findRequiredViewAsType(source, R.id.tv_questionnum, "field 'tvQuestionnum'", TextView.class);
        target.tvTestpaperSubnum = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_subnum, "field 'tvTestpaperSubnum'", TextView.class);
        target.tvTestpaperNum = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_num, "field 'tvTestpaperNum'", TextView.class);
        target.tvRightrate = Utils.findRequiredViewAsType(source, R.id.tv_rightrate, "field 'tvRightrate'", TextView.class);
        target.ivOnway = Utils.findRequiredViewAsType(source, R.id.iv_onway, "field 'ivOnway'", ImageView.class);
        target.ivOver = Utils.findRequiredViewAsType(source, R.id.iv_over, "field 'ivOver'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsMatchAdpater.MatchViewHolder target = this.target;
        // target serves as the bound flag: it is nulled before the fields, so unbinding twice
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the holder's fields are cleared; the views themselves are left as they are.
        target.tvPapername = null;
        target.tvQuestionnum = null;
        target.tvTestpaperSubnum = null;
        target.tvTestpaperNum = null;
        target.tvRightrate = null;
        target.ivOnway = null;
        target.ivOver = null;
    }
}
