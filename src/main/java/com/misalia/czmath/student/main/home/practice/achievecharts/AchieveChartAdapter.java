/*
 * Shows a ranking list in a RecyclerView. setRankings replaces the held rows and redraws,
 * onCreateViewHolder inflates the same row layout for each holder, and each holder's bind fills
 * rank, avatar, name and stars from one ranking entry. The avatar is picked from the resource ids
 * handed to the constructor, using the entry's image number.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.AchieveChartBean;
import com.misalia.czmath.widgets.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chart rows after the first three places: rank text, avatar by img index, name and
 * stars. The row named "我" is highlighted.
 */
public class AchieveChartAdapter extends RecyclerView.Adapter<AchieveChartAdapter.AchieveChartViewHolder> {

    private Context context;
    private List<Integer> avatars;
    /**
     * Owned copy of the rows: setRankings copies into it, so later changes to the caller's list do
     * not reach the adapter until setRankings is called again.
     */
    private List<AchieveChartBean.DataBean.RankinglistBean> rankings = new ArrayList<>();

    public AchieveChartAdapter(Context context, List<Integer> avatars) {
        this.context = context;
        this.avatars = avatars;
    }

    public void setRankings(List<AchieveChartBean.DataBean.RankinglistBean> rankings) {
        this.rankings.clear();
        this.rankings.addAll(rankings);
        // Rebinds every visible row, because after a full replacement any row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public AchieveChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AchieveChartViewHolder(parent, R.layout.practice_honour_item);
    }

    @Override
    public void onBindViewHolder(AchieveChartViewHolder holder, int position) {
        holder.bind(rankings.get(position));
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    class AchieveChartViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.ci_header)
        CircleImageView ciHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_star_num)
        TextView tvStarNum;

        AchieveChartViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        void bind(AchieveChartBean.DataBean.RankinglistBean item) {
            tvRanking.setText(item.getSort());
            // getImg is used as an index into avatars, so it must lie in 0..avatars.size()-1. For
            // example, img 2 picks the third id passed to the constructor.
            ciHeader.setImageResource(avatars.get(item.getImg()));
            tvName.setText(item.getName());
            tvStarNum.setText(String.valueOf(item.getStars()));
            // Highlighting depends only on the name equalling the literal shown. Every other row
            // gets the plain background, which also resets a recycled row that was highlighted
            // before.
            boolean mine = "我".equals(item.getName());
            itemView.setBackgroundColor(context.getResources().getColor(mine ? R.color.indigo_bg : R.color.gray_ffaf));
        }
    }
}
