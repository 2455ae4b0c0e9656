/*
 * Feeds a grid with plain student names, one cell per string. setNames copies a new list into the
 * adapter's own list and refreshes every cell. onCreateViewHolder builds cells from the
 * item_practicedetail layout, and onBindViewHolder writes the name at each position into that
 * cell's TextView.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeDetailAdapter extends RecyclerView.Adapter<PracticeDetailAdapter.PracticeDetailViewHolder> {

    /**
     * Owned by the adapter. setNames copies into it rather than keeping the caller's list, so
     * getItemCount always matches what was last set.
     */
    private List<String> items = new ArrayList<>();
    public PracticeDetailAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(PracticeDetailViewHolder holder, int position) {
        String name = items.get(position);
        holder.bindName(name);

    }

    /**
     * Clears the list and then adds all entries. A null argument makes addAll throw, so callers
     * pass only non-null lists. notifyDataSetChanged redraws every cell.
     */
    public void setNames(List<String> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PracticeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeDetailViewHolder(parent, R.layout.item_practicedetail);
    }

    class PracticeDetailViewHolder extends BaseViewHolder {

        /**
         * 学生名字
         */
        @BindView(R.id.tv_stuname)
        TextView tv_stuname;

        /**
         * Hands the parent and the layout resource to BaseViewHolder; tv_stuname is filled by the
         * generated binding class.
         */
        public PracticeDetailViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
        }

        public void bindName(String name) {
            tv_stuname.setText(name);
        }
    }

}
