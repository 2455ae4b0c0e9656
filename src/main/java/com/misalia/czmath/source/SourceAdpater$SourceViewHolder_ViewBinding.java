/*
 * Links SourceViewHolder.tv_sourceName to the view with id tv_sourceName in an item layout, and
 * clears that link again on unbind. target is set to null before the field is cleared, so a second
 * unbind throws IllegalStateException.
 */
package com.misalia.czmath.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class SourceAdpater$SourceViewHolder_ViewBinding implements Unbinder {
  private SourceAdpater.SourceViewHolder target;

  @UiThread
  public SourceAdpater$SourceViewHolder_ViewBinding(SourceAdpater.SourceViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item layout or the view is not a
    // TextView.
    target.tv_sourceName = Utils.findRequiredViewAsType(source, R.id.tv_sourceName, "field 'tv_sourceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceAdpater.SourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sourceName = null;
  }
}
