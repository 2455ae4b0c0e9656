/*
 * Lists a class's competitions in a RecyclerView and opens a competition's results when its row is
 * tapped. updateData swaps in a new list together with the class number, which is written onto
 * each competition at bind time, so the result screen gets it inside the bean. Each row shows
 * name, question count, a carry count over the student count and a rate, plus an ongoing or
 * finished badge chosen by comparing the current time with the end time.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.teacher.main.statistics.match.result.MatchResultActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticsMatchAdpater extends RecyclerView.Adapter<StatisticsMatchAdpater.MatchViewHolder> {

    /**
     * updateData copies the caller's elements into this list, but the competition objects are
     * shared, and binding writes the class number onto them.
     */
    private List<StatisticsMatchBean.CompetitionListBean> competitionList = new ArrayList<>();
    private String classNo;

    public StatisticsMatchAdpater(Context context) {
        this.context = context;
    }

    private Context context;

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        final StatisticsMatchBean.CompetitionListBean competition = competitionList.get(position);
        // Stamped on every bind, so after an update with a new class number each shown row carries
        // the new one.
        competition.setClass_no(classNo);
        holder.bind(competition);
        // Replaced on each bind because holders are recycled; it captures this position's
        // competition, not the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MatchResultActivity.class);
                intent.putExtra("matchBean", competition);
                context.startActivity(intent);
            }
        });
    }

    public void updateData(List<StatisticsMatchBean.CompetitionListBean> competitions, String classNo) {
        competitionList.clear();
        competitionList.addAll(competitions);
        this.classNo = classNo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return competitionList.size();
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchViewHolder(parent, R.layout.item_match_statistics);
    }

    class MatchViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_onway)
        ImageView ivOnway;
        @BindView(R.id.iv_over)
        ImageView ivOver;
        @BindView(R.id.tv_papername)
        TextView tvPapername;
        @BindView(R.id.tv_questionnum)
        TextView tvQuestionnum;
        @BindView(R.id.tv_testpaper_subnum)
        TextView tvTestpaperSubnum;
        @BindView(R.id.tv_testpaper_num)
        TextView tvTestpaperNum;
        @BindView(R.id.tv_rightrate)
        TextView tvRightrate;

        public MatchViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        public void bind(StatisticsMatchBean.CompetitionListBean competitionListBean) {
            tvPapername.setText(competitionListBean.getName());
            tvQuestionnum.setText("试题数量:" + competitionListBean.getQuestion_num());
            // Numbers go through String.valueOf because TextView.setText given an int looks up a
            // string resource; together with tvTestpaperNum the row reads like "12" then "/30".
            tvTestpaperSubnum.setText(String.valueOf(competitionListBean.getCarry_num()));
            tvRightrate.setText(competitionListBean.getPaper_rate());
            tvTestpaperNum.setText("/" + competitionListBean.getStudent_num());
            /**
             * 比较竞赛结束时间
             */
            SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate;
            Date endDate;
            try {
                startDate = new Date();
                endDate = simple.parse(competitionListBean.getEndtime());
                // Now being later than the end time means finished: an end time one second ago
                // shows ivOver, and one equal to now or later shows ivOnway. The end time is
                // parsed in the device's default time zone.
                if (startDate.getTime() > endDate.getTime()) {
                    //试卷已结束
                    ivOnway.setVisibility(View.INVISIBLE);
                    ivOver.setVisibility(View.VISIBLE);
                } else {
                    //试卷未结束
                    ivOver.setVisibility(View.INVISIBLE);
                    ivOnway.setVisibility(View.VISIBLE);
                }

            } catch (ParseException e) {
                // When the end time cannot be parsed, neither badge changes, so a recycled row
                // keeps its previous item's badges.
                e.printStackTrace();
            }
        }
    }
}
