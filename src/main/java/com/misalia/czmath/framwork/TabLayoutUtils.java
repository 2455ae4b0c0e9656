/*
 * Resets the horizontal spacing of each tab in a TabLayout by reaching its private tab strip
 * through reflection, clearing each tab's padding and giving it equal-width weighted params with
 * the given margins. Only tabs already added when it runs are changed.
 */
package com.misalia.czmath.framwork;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {



        /**
         * 重新设置TabLayout中每个tab的左右间距（dp）
         *
         * @param tabs TabLayout
         */
        public static void setTabMargins(TabLayout tabs, int leftMargin, int rightMargin) {
            Class<?> tabLayout = tabs.getClass();
            Field tabStrip = null;
            try {
                // Reads a private field by name through reflection, so the runtime class must
                // itself declare slidingTabIndicator. getDeclaredField does not search superclasses.
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            // setAccessible is needed because the field is private; get then returns the strip
            // LinearLayout holding one child view per tab.
            tabStrip.setAccessible(true);
            LinearLayout mTabStrip = null;
            try {
                mTabStrip = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Margins come in dp and are converted with the system display metrics, then
            // truncated: at density 1.5, 3 dp gives 4.5 and becomes 4 px.
            int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().getDisplayMetrics());
            int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMargin, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);

                // Width 0 with weight 1.0 gives every tab an equal share of the strip; these
                // params replace the old ones, so any other settings on them are dropped.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                params.leftMargin = leftPx;
                params.rightMargin = rightPx;
                tabView.setLayoutParams(params);

                tabView.invalidate();
            }

        }



}
