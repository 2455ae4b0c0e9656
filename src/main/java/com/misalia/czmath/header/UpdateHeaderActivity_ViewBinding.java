/*
 * Binds UpdateHeaderActivity's views by id into the activity's fields and sends taps on the save
 * and cancel views to toSave and toCancle. The constructor must run once the layout holding these
 * ids is in place, because every lookup is required. unbind reverses all of this exactly once.
 */
package com.misalia.czmath.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.CircleImageView;

public class UpdateHeaderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private UpdateHeaderActivity target;

  /**
   * Held only so unbind can remove the listener. The target's own field is cleared separately.
   */
  private View saveView;

  private View cancleView;

  @UiThread
  public UpdateHeaderActivity_ViewBinding(final UpdateHeaderActivity target, View source) {
    this.target = target;

    View view;
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both so
    // that the error for a missing id says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'toSave'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap yields one toSave call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'toCancle'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCancle(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateHeaderActivity target = this.target;
    // Reading and then clearing target first makes unbind fail fast on a repeated call instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_header = null;
    target.mRecyclerView = null;
    target.toolbar = null;
    target.tv_name = null;
    target.tv_userid = null;
    target.tv_save = null;
    target.tv_cancle = null;

    // Removing the listeners drops the anonymous classes' hold on the activity after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
