/*
 * Binds the five views of a paper list row into a HomeMatchViewHolder's fields when it is
 * constructed, and clears them again on unbind. Each binding serves one holder and can be unbound
 * only once.
 */
package com.misalia.czmath.teacher.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misalia.czmath.R;

public class HomeMatchAdpater$HomeMatchViewHolder_ViewBinding implements Unbinder {
    private HomeMatchAdpater.HomeMatchViewHolder holder;

    @UiThread
    public HomeMatchAdpater$HomeMatchViewHolder_ViewBinding(HomeMatchAdpater.HomeMatchViewHolder holder, View source) {
        this.holder = holder;

        // Each required lookup throws if the id is absent from the row layout, and the message
        // names the field. The typed variant also checks the view's class.
        holder.rl_bg = Utils.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
        holder.tv_testpaper_name = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_name, "field 'tv_testpaper_name'", TextView.class);
        holder.tv_testpaper_num = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_num, "field 'tv_testpaper_num'", TextView.class);
        holder.tv_testpaper_classname = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_classname, "field 'tv_testpaper_classname'", TextView.class);
        holder.tv_using_state = Utils.findRequiredViewAsType(source, R.id.tv_using_state, "field 'tv_using_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMatchAdpater.HomeMatchViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared first, so a second unbind reaches the exception above
        // instead of nulling the fields again.
        this.holder = null;

        holder.rl_bg = null;
        holder.tv_testpaper_name = null;
        holder.tv_testpaper_num = null;
        holder.tv_testpaper_classname = null;
        holder.tv_using_state = null;
    }
}
