/*
 * Binds StudentMainActivity's nine views, three each of RelativeLayout, ImageView and TextView,
 * into its fields and nulls them on unbind. It sets no listeners, so click handling is not done
 * here.
 */
package com.misalia.czmath.student.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class StudentMainActivity_ViewBinding implements Unbinder {
  private StudentMainActivity target;

  @UiThread
  public StudentMainActivity_ViewBinding(StudentMainActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another class throws
    // at bind time.
    target.rl_home = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rl_home'", RelativeLayout.class);
    target.rl_errorbook = Utils.findRequiredViewAsType(source, R.id.rl_errorbook, "field 'rl_errorbook'", RelativeLayout.class);
    target.rl_me = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rl_me'", RelativeLayout.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_errorbook = Utils.findRequiredViewAsType(source, R.id.iv_errorbook, "field 'iv_errorbook'", ImageView.class);
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_errorbook = Utils.findRequiredViewAsType(source, R.id.tv_errorbook, "field 'tv_errorbook'", TextView.class);
    target.tv_me = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tv_me'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMainActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_home = null;
    target.rl_errorbook = null;
    target.rl_me = null;
    target.iv_home = null;
    target.iv_errorbook = null;
    target.iv_me = null;
    target.tv_home = null;
    target.tv_errorbook = null;
    target.tv_me = null;
  }
}
