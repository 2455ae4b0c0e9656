/*
 * Connects a knowledge-point row's name label and nested list to the holder's fields. The
 * constructor looks up each view by id in the row view, and unbind clears the fields and forgets
 * the holder. Each binding can be unbound once.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class KnowPointAdapter$KnowPointViewHolder_ViewBinding implements Unbinder {
    private KnowPointAdapter.KnowPointViewHolder target;

    @UiThread
    public KnowPointAdapter$KnowPointViewHolder_ViewBinding(KnowPointAdapter.KnowPointViewHolder target, View source) {
        this.target = target;

        // A view whose id is missing, or whose type does not match, throws here. The quoted string
        // names the field in that error message.
        target.tv_knowpointname = Utils.findRequiredViewAsType(source, R.id.tv_knowpointname, "field 'tv_knowpointname'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_knowpoint_detail, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KnowPointAdapter.KnowPointViewHolder target = this.target;
        // The first unbind nulls target, so any later call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_knowpointname = null;
        target.mRecyclerView = null;
    }
}
