/*
 * Maps each pager position to a fragment and a tab label, using two parallel lists kept by
 * reference. The tab count comes from fragments alone, so titles must be at least as long, or
 * getPageTitle throws IndexOutOfBoundsException.
 */
package com.misalia.czmath.framwork;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for a TabLayout + ViewPager: one fragment per tab, the tab text from titles.
 */
public class MyFragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public MyFragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
