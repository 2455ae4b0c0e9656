/*
 * Wires an ErrorBookViewHolder to its item view: the constructor looks up the name and
 * mastery-count text views by id and assigns them to the holder, and unbind clears both fields so
 * the holder no longer references those views.
 */
package com.misalia.czmath.student.main.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class ErrorBookAdapter$ErrorBookViewHolder_ViewBinding implements Unbinder {
  private ErrorBookAdapter.ErrorBookViewHolder holder;

  @UiThread
  public ErrorBookAdapter$ErrorBookViewHolder_ViewBinding(ErrorBookAdapter.ErrorBookViewHolder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvMasternum = Utils.findRequiredViewAsType(source, R.id.tv_masternum, "field 'tvMasternum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorBookAdapter.ErrorBookViewHolder holder = this.holder;
    // A second unbind finds the holder already nulled and throws instead of clearing twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvMasternum = null;
  }
}
