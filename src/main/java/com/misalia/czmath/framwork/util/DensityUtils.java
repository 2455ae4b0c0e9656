package com.misalia.czmath.framwork.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * dp to px conversion, the status bar height, and moving a title bar below a transparent status
 * bar (by top padding or by top margin; the callers use several names for each).
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * The platform's status_bar_height dimension, or 0 when it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Adds top to the view's top padding and grows a fixed height by the same amount, so the
     * content keeps its place below the status bar.
     */
    public static void setViewPaddingTop(View view, int top) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += top;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void statusBarPadding(View view, int top) {
        setViewPaddingTop(view, top);
    }

    public static void fitStatusBar(View view, int top) {
        setViewPaddingTop(view, top);
    }

    public static void setTopPadding(View view, int top) {
        setViewPaddingTop(view, top);
    }

    /**
     * Sets the view's top margin; its parent must give MarginLayoutParams.
     */
    public static void setViewTopMargin(View view, int top) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = top;
        view.setLayoutParams(lp);
    }

    public static void adjustToolbar(View toolbar, int top) {
        setViewTopMargin(toolbar, top);
    }
}
