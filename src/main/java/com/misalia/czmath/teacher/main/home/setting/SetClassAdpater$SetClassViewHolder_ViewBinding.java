/*
 * Fills and clears the class-name TextView of a SetClassAdpater row holder. The constructor looks
 * the view up by id in the row's root view and stores it in the holder, and unbind releases it
 * again.
 */
package com.misalia.czmath.teacher.main.home.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class SetClassAdpater$SetClassViewHolder_ViewBinding implements Unbinder {
  private SetClassAdpater.SetClassViewHolder target;

  @UiThread
  public SetClassAdpater$SetClassViewHolder_ViewBinding(SetClassAdpater.SetClassViewHolder target,
      View source) {
    this.target = target;

    target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetClassAdpater.SetClassViewHolder target = this.target;
    // A second unbind call fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classname = null;
  }
}
