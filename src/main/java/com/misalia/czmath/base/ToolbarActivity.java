package com.misalia.czmath.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misalia.czmath.R;

/**
 * Activity with a Toolbar as its action bar: a back arrow that goes back, and the title shown in
 * the TextView the layout places inside the toolbar.
 */
public abstract class ToolbarActivity extends BaseActivity {

    /**
     * The toolbar of the layout, or null when the screen has none.
     */
    protected abstract Toolbar getToolbar();

    public void setToolbarTitle(String title) {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        // The title goes in the layout's own title view, not the action bar title.
        setTitle(null);
        toolbar.setNavigationIcon(R.drawable.back_icon);
        TextView titleView = findTitleView(toolbar);
        if (titleView != null) {
            titleView.setText(title);
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public void setupToolbar(String title) {
        setToolbarTitle(title);
    }

    /**
     * The first TextView placed in the toolbar by the layout (depth first).
     */
    private TextView findTitleView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findTitleView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
