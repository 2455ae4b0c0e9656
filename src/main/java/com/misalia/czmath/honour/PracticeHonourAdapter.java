/*
 * Shows the ranking rows for fourth place and below in a RecyclerView. setRankings replaces the
 * whole list and redraws it. Each row is built from practice_honour_item, and bindRanking writes
 * its place number, name and stars, then colours the row depending on whether the name is "我".
 */
package com.misalia.czmath.honour;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.RankingBean;
import com.misalia.czmath.widgets.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PracticeHonourAdapter extends RecyclerView.Adapter<PracticeHonourAdapter.PracticeHonourViewHolder> {

    /**
     * A private list: setRankings copies entries into it, so later changes to the caller's list
     * are not seen here.
     */
    private List<RankingBean> rankings = new ArrayList<>();
    private Context context;
    private Resources resources;

    public PracticeHonourAdapter(Context context, String rankingType) {
        this.context = context;
        // resources is taken once and reused for every row's colours.
        resources = this.context.getResources();
    }

    @Override
    public void onBindViewHolder(@NonNull PracticeHonourViewHolder holder, int position) {
        holder.bindRanking(rankings.get(position), position);
    }


    /**
     * Clears the list, then adds the new entries, so an empty argument empties the view; a null
     * argument makes addAll throw.
     */
    public void setRankings(List<RankingBean> rankings) {
        this.rankings.clear();
        this.rankings.addAll(rankings);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    @NonNull
    @Override
    public PracticeHonourViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PracticeHonourViewHolder(viewGroup, R.layout.practice_honour_item);
    }


    class PracticeHonourViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.ci_header)
        CircleImageView ciHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_star_num)
        TextView tvStarNum;


        public PracticeHonourViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        public void bindRanking(RankingBean item, int position) {
            // The place number is position plus 4 because places 1 to 3 go to the activity's
            // header slots: position 0 shows "4", position 2 shows "6".
            tvRanking.setText(String.valueOf(position + 4));
            tvName.setText(item.getName());
            tvStarNum.setText(String.valueOf(item.getStars()));
            // Both branches set the background and all three text colours, so a recycled row never
            // keeps the highlight of the row it showed before.
            if ("我".equals(item.getName())) {
                itemView.setBackgroundColor(resources.getColor(R.color.indigo_bg));
                tvRanking.setTextColor(resources.getColor(R.color.white));
                tvName.setTextColor(resources.getColor(R.color.white));
                tvStarNum.setTextColor(resources.getColor(R.color.yellow));
            } else {
                itemView.setBackgroundColor(resources.getColor(R.color.gray_ffaf));
                tvRanking.setTextColor(resources.getColor(R.color.yellow));
                tvName.setTextColor(resources.getColor(R.color.tabtext_color));
                tvStarNum.setTextColor(resources.getColor(R.color.tabtext_color_light));
            }
        }
    }
}
