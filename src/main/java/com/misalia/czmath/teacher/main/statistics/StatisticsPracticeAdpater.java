/*
 * Lists practice statistics for one class and opens the detail screen for the tapped row.
 * updateData replaces the rows and the class number together. Each row shows a name and three
 * counts, and a tap passes knowledge_id, classno and name as separate extras.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.StatisticsPracticeBean;
import com.misalia.czmath.teacher.main.statistics.practice.detail.PracticeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class StatisticsPracticeAdpater extends RecyclerView.Adapter<StatisticsPracticeAdpater
        .PracticeViewHolder> {
    /**
     * updateData copies elements into this list, so the caller's list can change afterwards
     * without affecting the rows until the next update.
     */
    private List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> itemList = new ArrayList<>();
    private String classNo;

    public StatisticsPracticeAdpater(Context context) {
        this.context = context;
    }

    private Context context;

    @Override
    public void onBindViewHolder(PracticeViewHolder holder, int position) {
        final StatisticsPracticeBean.DataBean.TestStatisticsListBean item = itemList.get(position);
        holder.bind(item);
        // Registered again on each bind since holders are recycled; it captures this row's item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PracticeDetailActivity.class);
                intent.putExtra("knowledge_id",item.getKnowledge_id());
                // The class number is read at tap time, not bind time, so every row uses the one
                // from the latest updateData.
                intent.putExtra("classno",classNo);
                intent.putExtra("name",item.getName());
                context.startActivity(intent);
            }
        });
    }

    public void updateData(List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> list, String classNo) {
        itemList.clear();
        itemList.addAll(list);
        this.classNo = classNo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public PracticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeViewHolder(parent, R.layout.item_practice_statistics);
    }

    class PracticeViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mastered)
        TextView tvMastered;
        @BindView(R.id.tv_not_mastered)
        TextView tvNotMastered;
        @BindView(R.id.tv_not_done)
        TextView tvNotDone;

        public PracticeViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        public void bind(StatisticsPracticeBean.DataBean.TestStatisticsListBean item) {
            tvName.setText(item.getName());
            // Counts become text through String.valueOf; TextView.setText given an int would look
            // up a string resource instead.
            tvMastered.setText(String.valueOf(item.getMastered()));
            tvNotMastered.setText(String.valueOf(item.getNot_mastered()));
            tvNotDone.setText(String.valueOf(item.getNot_done()));
        }
    }
}
