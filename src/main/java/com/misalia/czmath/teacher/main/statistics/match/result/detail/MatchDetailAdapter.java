/*
 * Shows one numbered, color-coded accuracy circle per answer record in a RecyclerView and opens
 * EachDetailActivity for the tapped row. setItems replaces the records and the class number
 * together, then redraws every row. onBindViewHolder passes each record and its 1-based number to
 * the holder. It also attaches a listener that sends the record, that number, the total count and
 * the class number as Intent extras.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.teacher.main.statistics.match.result.detail.each.EachDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailAdapter extends RecyclerView.Adapter<MatchDetailAdapter.MatchDetailViewHolder> {

    private Context mContext;
    /**
     * Class number from the last setItems call. It is null until then and is forwarded to
     * EachDetailActivity on click.
     */
    private String mclassno;

    /**
     * Owned by the adapter: setItems copies into it, so later changes to the caller's list do not
     * appear until the next setItems.
     */
    private List<MatchDetailBean.AnswerRecordBean> mRecordBeanList = new ArrayList<>();

    public MatchDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MatchDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchDetailViewHolder(parent, R.layout.teacher_match_item_resultdetail);
    }

    @Override
    public void onBindViewHolder(MatchDetailViewHolder holder, final int position) {
        // record and position are final so the listener can capture them; every rebind replaces
        // the listener, which keeps the extras matched to the record shown.
        final MatchDetailBean.AnswerRecordBean answerRecordBean = mRecordBeanList.get(position);
        holder.bind(answerRecordBean, position + 1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EachDetailActivity.class);
                intent.putExtra("answerRecordBean", answerRecordBean);
                intent.putExtra("questionNum", position + 1);
                // paperNum is the record count at click time; for example, a 12-row list sends 12
                // for every row.
                intent.putExtra("paperNum", mRecordBeanList.size());
                intent.putExtra("mclassno", mclassno);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRecordBeanList.size();
    }

    /**
     * The list is cleared before addAll, so the old rows never mix with the new ones. A null list
     * would make addAll throw after the clear.
     */
    public void setItems(List<MatchDetailBean.AnswerRecordBean> recordBeanList,String class_no) {
        this.mclassno = class_no;
        mRecordBeanList.clear();
        mRecordBeanList.addAll(recordBeanList);
        notifyDataSetChanged();
    }


    class MatchDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_accuracy)
        TextView tv_accuracy;
        @BindView(R.id.tv_problem_index)
        TextView tv_problem_index;

        public MatchDetailViewHolder(ViewGroup parent, @LayoutRes int layout) {
            super(parent, layout);
        }

        /**
         * position is already 1-based here, so the first row shows "1".
         */
        public void bind(MatchDetailBean.AnswerRecordBean answerRecordBean, int position) {
            tv_problem_index.setText(String.valueOf(position));
            int correctRate = answerRecordBean.getCorrect_rate();
            tv_accuracy.setTextColor(Color.parseColor("#FFFFFF"));
            // Bands are 81–100 for circle_100, 51–80 for circle_80, 1–50 for circle_50 and 0 for
            // circle_0. For example, 80 fails the first test (which needs more than 80) and lands
            // in circle_80. Values above 100 or below 0 match no branch and keep whatever
            // background the recycled view already had.
            if (100 >= correctRate && correctRate > 80) {
                tv_accuracy.setBackgroundResource(R.drawable.circle_100);
            } else if (80 >= correctRate && correctRate > 50) {
                tv_accuracy.setBackgroundResource(R.drawable.circle_80);
            } else if (50 >= correctRate && correctRate > 0) {
                tv_accuracy.setBackgroundResource(R.drawable.circle_50);
            } else if (correctRate == 0) {
                tv_accuracy.setBackgroundResource(R.drawable.circle_0);
                // Only the zero branch changes the text color from the layout's white, set above.
                tv_accuracy.setTextColor(Color.parseColor("#4F9EFA"));
            }
            // The raw integer is shown with a percent sign; for example, 75 shows "75%".
            tv_accuracy.setText(correctRate + "%");
        }
    }
}
