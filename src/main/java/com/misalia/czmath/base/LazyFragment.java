/*
 * Fragment that copies setUserVisibleHint into userVisible and calls lazyLoad each time the hint
 * turns true, so a load can run more than once.
 */
package com.misalia.czmath.base;

import android.support.v4.app.Fragment;

public abstract class LazyFragment extends Fragment {

    protected boolean userVisible = false;

    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.userVisible = true;
            lazyLoad();
        } else {
            this.userVisible = false;
        }
    }
}
