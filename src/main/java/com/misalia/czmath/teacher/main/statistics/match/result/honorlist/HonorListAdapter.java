/*
 * Shows answer records as a ranked RecyclerView list, one row per record in list order, and opens
 * a per-student detail screen when a row is tapped. setData replaces the whole backing list and
 * refreshes all rows. onBindViewHolder turns the zero-based position into a one-based rank for the
 * holder's bind. Ranks 1 to 3 set a background on the image view and hide the number text; later
 * ranks show the number instead.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.HonorBean;
import com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each.EachStudentDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class HonorListAdapter extends RecyclerView.Adapter<HonorListAdapter.HonorListViewHolder> {

    private Context context;
    /**
     * The adapter's own list; setData copies the caller's elements into it, so later changes to
     * the caller's list are not seen until setData runs again.
     */
    private List<HonorBean.AnswerRecordBean> answerRecords = new ArrayList<>();

    public HonorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HonorListAdapter.HonorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The number is passed to BaseViewHolder as the row's @LayoutRes argument; viewType is
        // ignored, so every row uses the same layout.
        return new HonorListViewHolder(parent, 2131427478);
    }

    @Override
    public void onBindViewHolder(HonorListAdapter.HonorListViewHolder holder, int position) {
        HonorBean.AnswerRecordBean answerRecordBean = answerRecords.get(position);
        // Rank is position + 1, so the record at position 0 gets rank 1 and takes the first branch
        // in bind.
        holder.bind(answerRecordBean, position + 1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EachStudentDetailActivity.class);
                // The record travels in the Intent under this key, and the detail activity reads
                // it back with getParcelableExtra under the same key, so both sides must change
                // together.
                intent.putExtra("answerRecordBean", answerRecordBean);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Clearing before adding keeps repeated calls from piling up old rows; a null argument would
     * throw in addAll.
     */
    public void setData(List<HonorBean.AnswerRecordBean> answerRecords) {
        this.answerRecords.clear();
        this.answerRecords.addAll(answerRecords);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answerRecords.size();
    }

    class HonorListViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_ranking)
        ImageView iv_ranking;

        @BindView(R.id.tv_ranking)
        TextView tv_ranking;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_accuracy)
        TextView tv_accuracy;

        public HonorListViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
        }

        public void bind(HonorBean.AnswerRecordBean answerRecordBean, int position) {
            // A recycled holder may still show either slot from an earlier row, so every branch
            // sets both visibilities.
            switch (position) {
                case 1:
                    tv_ranking. setVisibility(View.INVISIBLE);
                    this.iv_ranking.setVisibility(View.VISIBLE);
                    this.iv_ranking.setBackgroundResource(2131230920);
                    break;
                case 2:
                    tv_ranking. setVisibility(View.INVISIBLE);
                    this.iv_ranking.setVisibility(View.VISIBLE);
                    this.iv_ranking.setBackgroundResource(2131230921);
                    break;
                case 3:
                    tv_ranking. setVisibility(View.INVISIBLE);
                    this.iv_ranking.setVisibility(View.VISIBLE);
                    this.iv_ranking.setBackgroundResource(2131230922);
                    break;
                // From rank 4 on, the image is hidden and the number shown; for example, adapter
                // position 3 becomes rank 4 and displays "4".
                default:
                    this.iv_ranking.setVisibility(View.INVISIBLE);
                    this.tv_ranking.setVisibility(View.VISIBLE);
                    this.tv_ranking.setText(String.valueOf(position));
                    break;
            }
            tv_name.setText(answerRecordBean.getStudent_name());
            // The rate fills the placeholder of a format string from resources, and "%" is
            // appended after the whole formatted result.
            String tips = String.format(context.getResources().getString(2131558429), String.valueOf(answerRecordBean.getCorrect_rate())) + "%";
            tv_accuracy.setText(tips);
        }
    }
}
