/*
 * Connects the fragment's annotated fields and click methods to its inflated layout. The
 * constructor looks each view up by id, assigns the four fields, and attaches debounced click
 * listeners that call toPerInfo, CheckUpVersion and toPropose. The three clickable views are kept
 * so that unbind can remove their listeners and clear every reference.
 */
package com.misalia.czmath.teacher.main;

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

public class TeacherMeFragment_ViewBinding implements Unbinder {
    private TeacherMeFragment target;

    private View civHeaderView;
    private View checkUpView;
    private View proposeView;

    @UiThread
    public TeacherMeFragment_ViewBinding(final TeacherMeFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw an exception naming the field when the id is absent or
        // has another type, so the layout must contain all of these views.
        target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tv_versionName'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // civ_header is both a field and a click target. It is found once, cast, and kept in
        // civHeaderView so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.civ_header, "field 'civ_header' and method 'toPerInfo'");
        target.civ_header = Utils.castView(view, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
        civHeaderView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks opens
        // PerInfoActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPerInfo(v);
            }
        });
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // ll_checkup has no field; the view is kept only so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.ll_checkup, "method 'CheckUpVersion'");
        checkUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CheckUpVersion(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'toPropose'");
        proposeView = view;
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
        TeacherMeFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_versionName = null;
        target.tv_name = null;
        target.civ_header = null;
        target.rl_title = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        civHeaderView.setOnClickListener(null);
        civHeaderView = null;
        checkUpView.setOnClickListener(null);
        checkUpView = null;
        proposeView.setOnClickListener(null);
        proposeView = null;
    }
}
