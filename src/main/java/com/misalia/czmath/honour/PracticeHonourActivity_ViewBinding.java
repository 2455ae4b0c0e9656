/*
 * Connects PracticeHonourActivity's twelve view fields to views found by id under a given root,
 * and clears them again. The constructor looks up each id and casts it to the field's type; unbind
 * nulls the same fields and can succeed only once per instance.
 */
package com.misalia.czmath.honour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.CircleImageView;

public class PracticeHonourActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as released.
     */
    private PracticeHonourActivity target;

    @UiThread
    public PracticeHonourActivity_ViewBinding(PracticeHonourActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or
        // belongs to a different view type, so the layout must contain all twelve ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.ciFirstHeader = Utils.findRequiredViewAsType(source, R.id.ci_first_header, "field 'ciFirstHeader'", CircleImageView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
        target.tvFirstStarNum = Utils.findRequiredViewAsType(source, R.id.tv_first_star_num, "field 'tvFirstStarNum'", TextView.class);
        target.ciSecondHeader = Utils.findRequiredViewAsType(source, R.id.ci_second_header, "field 'ciSecondHeader'", CircleImageView.class);
        target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
        target.tvSecondStarNum = Utils.findRequiredViewAsType(source, R.id.tv_second_star_num, "field 'tvSecondStarNum'", TextView.class);
        target.ciThirdHeader = Utils.findRequiredViewAsType(source, R.id.ci_third_header, "field 'ciThirdHeader'", CircleImageView.class);
        target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
        target.tvThirdStarNum = Utils.findRequiredViewAsType(source, R.id.tv_third_star_num, "field 'tvThirdStarNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeHonourActivity target = this.target;
        // A second unbind throws rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this instance cannot be reused.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbar = null;
        target.tabLayout = null;
        target.mViewPager = null;
        target.ciFirstHeader = null;
        target.tvFirstName = null;
        target.tvFirstStarNum = null;
        target.ciSecondHeader = null;
        target.tvSecondName = null;
        target.tvSecondStarNum = null;
        target.ciThirdHeader = null;
        target.tvThirdName = null;
        target.tvThirdStarNum = null;
    }
}
