/*
 * Binds the activity's toolbar, web view and progress bar fields to their views by id and sends
 * debounced clicks on the tips frame to tosetting; unbind undoes all of it once.
 */
package com.misalia.czmath.teacher.main.home.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.MyWebView;

public class TestPapersActivity_ViewBinding implements Unbinder {
    private TestPapersActivity target;

    private View tosettingView;

    @UiThread
    public TestPapersActivity_ViewBinding(final TestPapersActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id, or a view of another type, makes the library
        // throw with the field named in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", MyWebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.base_tips_frame, "method 'tosetting'");
        // Kept so unbind can remove the click listener later.
        tosettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tosetting();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestPapersActivity target = this.target;
        // target is cleared before the fields, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mWebView = null;
        target.mProgressBar = null;

        tosettingView.setOnClickListener(null);
        tosettingView = null;
    }
}
