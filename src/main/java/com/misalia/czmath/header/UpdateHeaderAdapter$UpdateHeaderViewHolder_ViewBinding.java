/*
 * Connects a grid cell's marker and icon views to the holder's fields, and detaches them again.
 * The constructor looks up each view by id in the cell and checks its type, using the quoted field
 * name in the error when a view is missing or has another type. unbind sets the fields back to
 * null.
 */
package com.misalia.czmath.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.CircleImageView;

public class UpdateHeaderAdapter$UpdateHeaderViewHolder_ViewBinding implements Unbinder {
    private UpdateHeaderAdapter.UpdateHeaderViewHolder target;

    @UiThread
    public UpdateHeaderAdapter$UpdateHeaderViewHolder_ViewBinding(UpdateHeaderAdapter.UpdateHeaderViewHolder target, View source) {
        this.target = target;
        target.ib_selected_sign = Utils.findRequiredViewAsType(source, R.id.ib_selected_sign, "field 'ib_selected_sign'", ImageButton.class);
        target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateHeaderAdapter.UpdateHeaderViewHolder target = this.target;
        if (target == null) {
            // target is cleared on the first unbind, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ib_selected_sign = null;
            target.civ_header = null;
        }
    }
}
