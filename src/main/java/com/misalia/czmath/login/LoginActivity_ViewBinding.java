/*
 * Binds LoginActivity's toolbar, text fields, privacy text and checkbox into its fields. It sends
 * clicks on the login view to ClickLogin, and unbind clears every field and that listener once.
 */
package com.misalia.czmath.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as spent.
   */
  private LoginActivity target;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.SMS_registration = Utils.findRequiredViewAsType(source, R.id.SMS_registration, "field 'SMS_registration'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The login view is the only bound view that gets a listener. Its clicks reach ClickLogin
    // through a debouncing listener, so a rapid double tap calls it once.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'ClickLogin'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickLogin(v);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here rather than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.SMS_registration = null;
    target.et_username = null;
    target.et_password = null;
    target.tv_login = null;
    target.tvPrivacy = null;
    target.checkBox = null;

    // Clearing the listener releases the anonymous class that refers to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
