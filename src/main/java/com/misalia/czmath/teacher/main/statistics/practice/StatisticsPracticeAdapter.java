/*
 * Shows one row per knowledge point with its not-submitted, not-mastered and mastered counts, both
 * as numbers and as three horizontal segments whose widths follow the counts. setItems replaces
 * the list together with the class number and redraws. onBindViewHolder hands each entry to the
 * holder's bind and sets a click that opens PracticeDetailActivity for that knowledge point. The
 * holder is an inner class so bind can use the adapter's mContext.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.teacher.main.statistics.practice.detail.PracticeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class StatisticsPracticeAdapter extends RecyclerView.Adapter<StatisticsPracticeAdapter.StatisticsPracticeHolder> {

    /**
     * Adapter-owned list of entries; setItems refills it rather than keeping the caller's list.
     */
    private List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> mStatisticsList = new ArrayList<>();

    /**
     * Used both to start the detail screen and, from the holder, for the dp conversions.
     */
    private Context mContext;
    /**
     * Class number from the latest setItems call, added to every detail intent.
     */
    private String mClassno;

    public StatisticsPracticeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public StatisticsPracticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticsPracticeHolder(parent, R.layout.teacher_statistics_practice_item);
    }

    @Override
    public void onBindViewHolder(StatisticsPracticeHolder holder, int position) {
        final StatisticsPracticeBean.DataBean.TestStatisticsListBean statisticsListBean = mStatisticsList.get(position);
        holder.bind(statisticsListBean);

        // The listener is set again on every bind, so a recycled row opens the entry it now shows,
        // captured through the final local.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the knowledge point id, its name and the class number under the keys
                // knowledge_id, name and classno.
                Intent intent = new Intent(mContext, PracticeDetailActivity.class);
                intent.putExtra("knowledge_id", statisticsListBean.getKnowledge_id());
                intent.putExtra("name", statisticsListBean.getName());
                intent.putExtra("classno", mClassno);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mStatisticsList.size();
    }


    /**
     * 加载数据
     */
    public void setItems(List<StatisticsPracticeBean.DataBean.TestStatisticsListBean>testStatisticsList, String classno) {
        // Clearing then adding copies the entries, so later changes to the passed list do not
        // reach the adapter; the list must not be null, and the presenter passes only non-null
        // lists.
        this.mClassno = classno;
        this.mStatisticsList.clear();
        this.mStatisticsList.addAll(testStatisticsList);
        // Rebinds every visible row, since the whole list may have changed.
        notifyDataSetChanged();

    }


    /**
     * Non-static so bind can reach the adapter's mContext.
     */
    class StatisticsPracticeHolder extends BaseViewHolder {


        @BindView(R.id.tv_knowpointname)
        TextView tv_knowpointname;
        @BindView(R.id.ll_nosubmit)
        LinearLayout ll_nosubmit;
        @BindView(R.id.tv_nosubmitnum)
        TextView tv_nosubmitnum;
        @BindView(R.id.ll_nomaster)
        LinearLayout ll_nomaster;
        @BindView(R.id.tv_nomasternum)
        TextView tv_nomasternum;
        @BindView(R.id.ll_master)
        LinearLayout ll_master;
        @BindView(R.id.tv_masternum)
        TextView tv_masternum;
        @BindView(R.id.v_nosubmitnum)
        View v_nosubmitnum;
        @BindView(R.id.v_nomasternum)
        View v_nomasternum;
        @BindView(R.id.v_masternum)
        View v_masternum;

        public StatisticsPracticeHolder(ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
        }


        public void bind(StatisticsPracticeBean.DataBean.TestStatisticsListBean statisticsListBean) {

            tv_knowpointname.setText(statisticsListBean.getName());

            int mastedNum = statisticsListBean.getMastered();
            int nosumitNum = statisticsListBean.getNot_done();
            int nomastedNum = statisticsListBean.getNot_mastered();
            // The three counts make up the whole row, so their shares add up to 1 (all 0 when every
            // count is 0, as for a class with no students).
            int totalNum = Math.max(1, mastedNum + nomastedNum + nosumitNum);

            // The counts are shown as plain numbers, zero included.
            tv_nosubmitnum.setText(String.valueOf(nosumitNum));
            tv_nomasternum.setText(String.valueOf(nomastedNum));
            tv_masternum.setText(String.valueOf(mastedNum));

            // Example: 3 not submitted, 5 not mastered and 2 mastered give a total of 10 and
            // weights 0.3, 0.5 and 0.2; the max with 1 keeps an all-zero row from dividing 0 by 0,
            // which would give NaN.
            float nosumitProportion  = ((float) nosumitNum) / (float) totalNum;
            float nomastedProportion = ((float) nomastedNum) / (float) totalNum;
            float mastedProportion   = ((float) mastedNum) / (float) totalNum;

            // Width 0 with a weight lets the LinearLayout parent share out its width by weight, so
            // each segment's width follows its share; these blocks get their height from dp2px of
            // 15.
            ll_nosubmit.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(mContext,15.0F),nosumitProportion));
            ll_nomaster.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(mContext,15.0F),nomastedProportion));
            ll_master.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(mContext,15.0F),mastedProportion));

            // The thin bars, with height from dp2px of 11, take the same weights as the blocks
            // above, so both split their rows in the same ratios.
            v_nosubmitnum.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(mContext,11.0F),nosumitProportion));
            v_nomasternum.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(mContext,11.0F),nomastedProportion));
            v_masternum.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(mContext,11.0F),mastedProportion));
        }
    }

}
