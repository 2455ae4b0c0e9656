/*
 * ButterKnife binding class for StudentMeFragment. The constructor looks up the required views by
 * id, assigns them to the fragment's fields, and wires three click listeners to the fragment's
 * annotated methods through debouncing listeners. It keeps the clickable views so that unbind can
 * clear their listeners and null every bound field.
 */
package com.misalia.czmath.student.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.CircleImageView;

public class StudentMeFragment_ViewBinding implements Unbinder {
  private StudentMeFragment target;

  /**
   * The three kept views exist only so unbind can remove their listeners.
   */
  private View viewCivHeader;

  private View viewCheckUpVersion;

  private View viewToPropose;

  @UiThread
  public StudentMeFragment_ViewBinding(final StudentMeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has the wrong
    // type. The text names the field so the error shows which binding failed.
    target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tv_versionName'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civ_header' and method 'toPerInfo'");
    target.civ_header = Utils.castView(view, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    viewCivHeader = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so the profile
    // screen opens only once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPerInfo(v);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'CheckUpVersion'");
    viewCheckUpVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CheckUpVersion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_propose, "method 'toPropose'");
    viewToPropose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPropose(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_versionName = null;
    target.tv_name = null;
    target.civ_header = null;
    target.rl_title = null;

    // Removing the listeners breaks the views' references to the anonymous classes, which still
    // refer to the fragment.
    viewCivHeader.setOnClickListener(null);
    viewCivHeader = null;
    viewCheckUpVersion.setOnClickListener(null);
    viewCheckUpVersion = null;
    viewToPropose.setOnClickListener(null);
    viewToPropose = null;
  }
}
