/*
 * Wires ProposeActivity's annotated fields to views found under the given root and routes clicks
 * on the home icon to backHome. The constructor sets every field up front. unbind reverses this by
 * nulling those fields and removing the click listener, after which the binding cannot be used
 * again.
 */
package com.misalia.czmath.propose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.MyGridView;

public class ProposeActivity_ViewBinding implements Unbinder {
  private ProposeActivity target;

  private View homeView;

  @UiThread
  public ProposeActivity_ViewBinding(final ProposeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.tv_describeNum = Utils.findRequiredViewAsType(source, R.id.tv_describe_num, "field 'tv_describeNum'", TextView.class);
    target.mGridPhotos = Utils.findRequiredViewAsType(source, R.id.mGridPhotos, "field 'mGridPhotos'", MyGridView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.imgNum = Utils.findRequiredViewAsType(source, R.id.img_num, "field 'imgNum'", TextView.class);
    target.ll_table = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'll_table'", LinearLayout.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgHome, "method 'backHome'");
    // The home view is kept so unbind can remove its listener, and the debouncing listener drops
    // rapid repeated clicks before calling backHome.
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backHome(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_describe = null;
    target.tv_describeNum = null;
    target.mGridPhotos = null;
    target.et_contact = null;
    target.tv_submit = null;
    target.imgNum = null;
    target.ll_table = null;
    target.ll_success = null;

    homeView.setOnClickListener(null);
    homeView = null;
  }
}
