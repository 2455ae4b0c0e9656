/*
 * Shows a ranked list of answer records, one row per record, where the list order is the rank.
 * setRecords replaces the adapter's own list and redraws everything. onBindViewHolder hands each
 * record and its position to the row holder. The holder picks a rank badge or number from the
 * position, and restyles the row when the record has status 1.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.HonorChartsBean;

import java.util.ArrayList;
import java.util.List;

public class HonorChartsAdapter  extends RecyclerView.Adapter<HonorChartsAdapter.HonorChartsViewHolder> {

    private Context context;
    /**
     * The adapter owns this list. setRecords copies a caller's elements into it, so later changes
     * to the caller's list do not show until setRecords is called again.
     */
    private List<HonorChartsBean.AnswerRecordBean> records = new ArrayList<>();

    public HonorChartsAdapter(Context context) {
        this.context = context;
    }
    @Override
    public void onBindViewHolder(HonorChartsViewHolder holder,
                                 int position) {
        // The rank shown depends only on the position, so the order of the list given to
        // setRecords is the ranking order.
        HonorChartsBean.AnswerRecordBean record = records.get(position);
        holder.bind(record,position);
    }
    /**
     * An empty list leaves zero rows. The presenter skips this call when its record list is null.
     */
    public void setRecords(List<HonorChartsBean.AnswerRecordBean> answerRecords) {
        records.clear();
        records.addAll(answerRecords);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();

    }

    @Override
    public HonorChartsViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        // Every row uses the same layout resource, so there is one view type and viewType is not
        // used.
        return new HonorChartsViewHolder(parent, 2131427446);
    }

    /**
     * A non-static inner class, so bind can read the adapter's context to get the accuracy format
     * string.
     */
    class HonorChartsViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_ranking)
        ImageView iv_ranking;
        @BindView(R.id.tv_ranking)
        TextView tv_ranking;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_accuracy)
        TextView tv_accuracy;

        public HonorChartsViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
        }

        public void bind(HonorChartsBean.AnswerRecordBean record,
                         int position){
            // Positions 0 to 2 show an image in place of a number. From position 3 on, the number
            // shown is the rank, position + 1, so the fourth row reads "4".
            // A recycled row may still show another row's look, so it is reset first.
            tv_ranking.setVisibility(View.VISIBLE);
            iv_ranking.setVisibility(View.VISIBLE);
            tv_ranking.setTextColor(Color.parseColor("#333333"));
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_accuracy.setTextColor(Color.parseColor("#333333"));
            itemView.setBackgroundColor(Color.TRANSPARENT);
            switch (position){
                case 0:
                    tv_ranking.setVisibility(View.INVISIBLE);
                    iv_ranking.setBackgroundResource(2131230920);
                    break;
                case 1:
                    tv_ranking.setVisibility(View.INVISIBLE);
                    iv_ranking.setBackgroundResource(2131230921);
                    break;
                case 2:
                    tv_ranking.setVisibility(View.INVISIBLE);
                    iv_ranking.setBackgroundResource(2131230922);
                    break;
                default:
                    iv_ranking.setVisibility(View.INVISIBLE);
                    tv_ranking.setText(String.valueOf(position + 1));

            }
            // Status 1 marks one record: the rank text becomes 我, all text turns white and the row
            // gets a filled background. This runs after the switch, so it overrides the rank
            // number set there. For positions 0 to 2 the rank text stays invisible, so only the
            // colours show.
            if (record.getStatus()==1){
                tv_ranking.setText("我");
                tv_ranking.setTextColor(Color.parseColor("#FFFFFF"));
                tv_name.setTextColor(Color.parseColor("#FFFFFF"));
                tv_accuracy.setTextColor(Color.parseColor("#FFFFFF"));
                itemView.setBackgroundColor(Color.parseColor("#ffbe34"));

            }
            tv_name.setText(record.getStudent_name());
            // The rate goes through String.valueOf before formatting, so the resource's
            // placeholder gets text. The % sign is added after formatting, outside the resource
            // string.
            tv_accuracy.setText(String.format(context.getResources().getString(2131558429),
                    String.valueOf(record.getCorrect_rate()))+"%");




        }
    }
}
