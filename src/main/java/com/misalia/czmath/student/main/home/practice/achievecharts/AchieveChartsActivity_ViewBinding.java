/*
 * Connects AchieveChartsActivity's view fields and its star-hint click handler to the layout, and
 * undoes both on unbind. The constructor finds each required id in source and casts the view to
 * the field's type. It keeps the star-hint view separately so its listener can be removed later.
 * unbind nulls the fields, detaches that listener and throws if called a second time.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.polygon.PolyGonImageView;

public class AchieveChartsActivity_ViewBinding implements Unbinder {
    private AchieveChartsActivity target;
    /**
     * Kept apart from the activity field because unbind must remove the listener from this exact
     * view after the field has been nulled.
     */
    private View starHintView;

    @UiThread
    public AchieveChartsActivity_ViewBinding(AchieveChartsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Found as a plain View first so the same object can both be cast into the field and given
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_starHint, "field 'iv_starHint' and method 'toStarHint'");
        target.iv_starHint = Utils.castView(view, R.id.iv_starHint, "field 'iv_starHint'", ImageView.class);
        starHintView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a fast double tap runs toStarHint only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the constructor's target parameter, so the call still works after unbind
                // has nulled this.target.
                target.toStarHint(clickedView);
            }
        });
        // Each of these lookups throws if its id is missing, so the layout must contain all of
        // these views.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.pgi_first_header = Utils.findRequiredViewAsType(source, R.id.pgi_first_header, "field 'pgi_first_header'", PolyGonImageView.class);
        target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
        target.tv_first_starNum = Utils.findRequiredViewAsType(source, R.id.tv_first_starNum, "field 'tv_first_starNum'", TextView.class);
        target.pgi_second_header = Utils.findRequiredViewAsType(source, R.id.pgi_second_header, "field 'pgi_second_header'", PolyGonImageView.class);
        target.tv_second_name = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tv_second_name'", TextView.class);
        target.tv_second_starNum = Utils.findRequiredViewAsType(source, R.id.tv_second_starNum, "field 'tv_second_starNum'", TextView.class);
        target.pgi_third_header = Utils.findRequiredViewAsType(source, R.id.pgi_third_header, "field 'pgi_third_header'", PolyGonImageView.class);
        target.tv_third_name = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tv_third_name'", TextView.class);
        target.tv_third_starNum = Utils.findRequiredViewAsType(source, R.id.tv_third_starNum, "field 'tv_third_starNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AchieveChartsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.iv_starHint = null;
        target.tabLayout = null;
        target.mViewPager = null;
        target.pgi_first_header = null;
        target.tv_first_name = null;
        target.tv_first_starNum = null;
        target.pgi_second_header = null;
        target.tv_second_name = null;
        target.tv_second_starNum = null;
        target.pgi_third_header = null;
        target.tv_third_name = null;
        target.tv_third_starNum = null;

        // Removing the listener drops the reference the anonymous listener holds to the activity.
        starHintView.setOnClickListener(null);
        starHintView = null;
    }
}
