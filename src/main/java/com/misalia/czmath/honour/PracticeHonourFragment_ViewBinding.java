/*
 * Fills the fragment's seven view fields from its inflated view by id and type, and nulls them on
 * unbind so the fragment drops its view references. Lookups fail during construction if any id is
 * missing or has another type; unbind works once and throws on a second call.
 */
package com.misalia.czmath.honour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.CircleImageView;

public class PracticeHonourFragment_ViewBinding implements Unbinder {
    private PracticeHonourFragment target;

    @UiThread
    public PracticeHonourFragment_ViewBinding(PracticeHonourFragment target, View source) {
        this.target = target;

        // The list, refresh-time text, own-entry texts, avatar and bar container must all exist in
        // the view passed in as source.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.civMyHeader = Utils.findRequiredViewAsType(source, R.id.civ_my_header, "field 'civMyHeader'", CircleImageView.class);
        target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tvMyRanking'", TextView.class);
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
        target.llMychart = Utils.findRequiredViewAsType(source, R.id.ll_mychart, "field 'llMychart'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeHonourFragment target = this.target;
        // Because target is cleared first, any later unbind fails with this message instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here the fragment's view fields are null, so none of its view callbacks may run
        // after unbind.
        target.mRecyclerView = null;
        target.tvRefreshTime = null;
        target.tvMyName = null;
        target.civMyHeader = null;
        target.tvMyRanking = null;
        target.tvMyScore = null;
        target.llMychart = null;
    }
}
