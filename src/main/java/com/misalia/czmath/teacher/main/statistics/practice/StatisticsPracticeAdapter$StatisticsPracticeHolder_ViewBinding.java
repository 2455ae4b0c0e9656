/*
 * Connects the ten view fields of a practice-statistics row holder to views in its layout and
 * later releases them. The constructor fills every field from source by id, and unbind clears them
 * again; unbind may run only once per binding object, since a second call finds target null and
 * throws.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class StatisticsPracticeAdapter$StatisticsPracticeHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private StatisticsPracticeAdapter.StatisticsPracticeHolder target;

    @UiThread
    public StatisticsPracticeAdapter$StatisticsPracticeHolder_ViewBinding(StatisticsPracticeAdapter.StatisticsPracticeHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and fails with an error naming the quoted field
        // if the view is absent or, for the typed lookups, not of the requested class.
        target.tv_knowpointname = Utils.findRequiredViewAsType(source, R.id.tv_knowpointname, "field 'tv_knowpointname'", TextView.class);
        target.ll_nosubmit = Utils.findRequiredViewAsType(source, R.id.ll_nosubmit, "field 'll_nosubmit'", LinearLayout.class);
        target.tv_nosubmitnum = Utils.findRequiredViewAsType(source, R.id.tv_nosubmitnum, "field 'tv_nosubmitnum'", TextView.class);
        target.ll_nomaster = Utils.findRequiredViewAsType(source, R.id.ll_nomaster, "field 'll_nomaster'", LinearLayout.class);
        target.tv_nomasternum = Utils.findRequiredViewAsType(source, R.id.tv_nomasternum, "field 'tv_nomasternum'", TextView.class);
        target.ll_master = Utils.findRequiredViewAsType(source, R.id.ll_master, "field 'll_master'", LinearLayout.class);
        target.tv_masternum = Utils.findRequiredViewAsType(source, R.id.tv_masternum, "field 'tv_masternum'", TextView.class);
        // These three are kept as plain View, so only their presence is required, not a type.
        target.v_nosubmitnum = Utils.findRequiredView(source, R.id.v_nosubmitnum, "field 'v_nosubmitnum'");
        target.v_nomasternum = Utils.findRequiredView(source, R.id.v_nomasternum, "field 'v_nomasternum'");
        target.v_masternum = Utils.findRequiredView(source, R.id.v_masternum, "field 'v_masternum'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsPracticeAdapter.StatisticsPracticeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views so they are not kept
        // reachable through it.
        target.tv_knowpointname = null;
        target.ll_nosubmit = null;
        target.tv_nosubmitnum = null;
        target.ll_nomaster = null;
        target.tv_nomasternum = null;
        target.ll_master = null;
        target.tv_masternum = null;
        target.v_nosubmitnum = null;
        target.v_nomasternum = null;
        target.v_masternum = null;
    }
}
