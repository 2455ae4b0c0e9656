/*
 * RecyclerView adapter that lists sources by name, highlights the chosen one and reports taps. The
 * adapter keeps its own list, which setSources refills. Selection is tracked in two places:
 * selectedPosition, and each Source's state field, which bind reads to pick the style. A tap moves
 * the highlight through updateSelection and then calls the OnSourceSelectListener.
 */
package com.misalia.czmath.source;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.Source;

import java.util.ArrayList;
import java.util.List;

public class SourceAdpater extends RecyclerView.Adapter<SourceAdpater.SourceViewHolder> {

    /**
     * This list instance is never replaced, only refilled. The Source objects in it are shared
     * with the caller, so state changes made here or by the presenter apply to the same items.
     */
    private List<Source> sources = new ArrayList<>();
    /**
     * Defaults to 0, so the first tap clears the state of item 0 even when nothing was selected.
     */
    private int selectedPosition;
    private OnSourceSelectListener listener;

    public SourceAdpater(Context context) {
    }

    @Override
    public SourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SourceViewHolder(parent, R.layout.item_source);
    }

    @Override
    public void onBindViewHolder(final SourceViewHolder holder, int position) {
        final Source source = sources.get(position);
        holder.bind(source);
        // The holder is captured, not the position, so the position is read when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection(holder);
                //记录选择数据，通知监听器
                listener.onSourceSelected(source);
            }
        });
    }

    public void setOnSourceSelectListener(OnSourceSelectListener listener) {
        this.listener = listener;
    }

    public void setSources(List<Source> sources) {
        this.sources.clear();
        this.sources.addAll(sources);
        notifyDataSetChanged();
    }

    /**
     * Example: with selectedPosition 2, tapping item 5 sets item 2 to state 0 and redraws it, then
     * stores 5, sets item 5 to state 1 and redraws it.
     */
    private void updateSelection(SourceViewHolder holder) {
        Source previousSelect = sources.get(selectedPosition);
        previousSelect.setState(0);
        // The item is passed as a payload. Because only the two-argument onBindViewHolder is
        // overridden, the row is still fully rebound through bind.
        notifyItemChanged(selectedPosition, previousSelect);//局部刷新上一个选项
        selectedPosition = holder.getLayoutPosition();//获取点击之后所在的位置
        Source currentSelect = sources.get(selectedPosition);//找到那个item
        currentSelect.setState(1);//标记为选中
        notifyItemChanged(selectedPosition, currentSelect);//局部刷新现选项
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }


    /**
     * Sets the position without notifying, so the display changes only when the rows are next
     * bound.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }
    public class SourceViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_sourceName)
        TextView tv_sourceName;

        public SourceViewHolder(ViewGroup itemView, @LayoutRes int res) {
            super(itemView, res);
        }

        public void bind(Source source) {
            // State 1 gets white text and the selected background; every other value gets grey
            // text and the plain background.
            if (source.getState() == 1) {
                tv_sourceName.setTextColor(Color.parseColor("#FFFFFF"));
                tv_sourceName.setBackgroundResource(R.drawable.bg_source_selected);
            } else {
                tv_sourceName.setTextColor(Color.parseColor("#96A3B5"));
                tv_sourceName.setBackgroundResource(R.drawable.bg_source);
            }
            tv_sourceName.setText(source.getName());
        }
    }
}
