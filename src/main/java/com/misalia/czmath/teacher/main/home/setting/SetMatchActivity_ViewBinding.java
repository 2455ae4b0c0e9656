/*
 * Connects SetMatchActivity to its layout. The constructor finds each view by id, casts it into
 * the activity's fields and wires four clicks to the activity's handlers, and unbind undoes all of
 * this. The View references held in the four private fields serve only to let unbind remove those
 * click listeners.
 */
package com.misalia.czmath.teacher.main.home.setting;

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

public class SetMatchActivity_ViewBinding implements Unbinder {
  private SetMatchActivity target;

  private View publishTimeView;

  private View endTimeView;

  private View saveView;

  private View classTitleView;

  @UiThread
  public SetMatchActivity_ViewBinding(final SetMatchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description that is used in the error thrown when the view is missing
    // or has another type, so a layout without one of these ids fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_papername = Utils.findRequiredViewAsType(source, R.id.tv_papername, "field 'tv_papername'", TextView.class);
    target.tv_questionnum = Utils.findRequiredViewAsType(source, R.id.tv_questionnum, "field 'tv_questionnum'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View, cast into
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_publishtime, "field 'tv_publishtime' and method 'setPublishTime'");
    target.tv_publishtime = Utils.castView(view, R.id.tv_publishtime, "field 'tv_publishtime'", TextView.class);
    publishTimeView = view;
    // Debouncing listeners drop a second click that arrives before the first one has been handled,
    // so rapid taps cannot open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPublishTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'setEndTime'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setEndTime(v);
      }
    });
    target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'toSave'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave(v);
      }
    });
    // The class header is not a field; it is looked up only to receive the toggle click.
    view = Utils.findRequiredView(source, R.id.layout_classTitle, "method 'showOrHideClassList'");
    classTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOrHideClassList(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above.
    this.target = null;

    target.toolbar = null;
    target.tv_papername = null;
    target.tv_questionnum = null;
    target.tv_publishtime = null;
    target.tv_endtime = null;
    target.tv_classname = null;
    target.mRecyclerView = null;
    target.tv_time = null;
    target.tv_save = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    publishTimeView.setOnClickListener(null);
    publishTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    classTitleView.setOnClickListener(null);
    classTitleView = null;
  }
}
