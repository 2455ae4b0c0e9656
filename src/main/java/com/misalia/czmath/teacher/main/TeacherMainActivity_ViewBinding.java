/*
 * Butter Knife binding for TeacherMainActivity: the constructor looks up ten required views by id
 * and assigns them to the activity's fields, and unbind sets each of them back to null. No click
 * handlers are bound here; the activity installs its own tab listeners in initListeners.
 */
package com.misalia.czmath.teacher.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class TeacherMainActivity_ViewBinding implements Unbinder {
  private TeacherMainActivity target;

  @UiThread
  public TeacherMainActivity_ViewBinding(TeacherMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type, so a layout change that drops one of these views fails at bind time rather than later.
    target.rl_home = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rl_home'", RelativeLayout.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.rl_statistics = Utils.findRequiredViewAsType(source, R.id.rl_statistics, "field 'rl_statistics'", RelativeLayout.class);
    target.iv_statistics = Utils.findRequiredViewAsType(source, R.id.iv_statistics, "field 'iv_statistics'", ImageView.class);
    target.tv_statistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tv_statistics'", TextView.class);
    target.rl_me = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rl_me'", RelativeLayout.class);
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.tv_me = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tv_me'", TextView.class);
    target.iv_statistics_hit = Utils.findRequiredViewAsType(source, R.id.iv_statistics_hit, "field 'iv_statistics_hit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMainActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_home = null;
    target.iv_home = null;
    target.tv_home = null;
    target.rl_statistics = null;
    target.iv_statistics = null;
    target.tv_statistics = null;
    target.rl_me = null;
    target.iv_me = null;
    target.tv_me = null;
    target.iv_statistics_hit = null;
  }
}
