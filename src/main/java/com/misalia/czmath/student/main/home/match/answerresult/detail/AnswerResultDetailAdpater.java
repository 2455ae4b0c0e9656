/*
 * Fills a grid of numbered question cells from answer records, styled by each record's status, and
 * opens the analysis screen at the tapped question. Data arrives only through setData, which
 * replaces the whole list and redraws the grid.
 */
package com.misalia.czmath.student.main.home.match.answerresult.detail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.AnswerResultBean;
import com.misalia.czmath.student.main.home.match.analyze.ProblemAnalyzeActivity;

import java.util.ArrayList;
import java.util.List;

public class AnswerResultDetailAdpater extends RecyclerView.Adapter<AnswerResultDetailAdpater.AnswerResultDetailViewHolder> {

    /**
     * Used for colors in the holder and to start the analysis activity.
     */
    private Context context ;

    /**
     * Holds its own copy of the records: setData copies the elements, so later changes to the
     * caller's list show only after the next setData.
     */
    private List<AnswerResultBean.AnswerRecordBean> items = new ArrayList<>();

    public AnswerResultDetailAdpater(Context context) {
        this.context = context;
    }

    @Override
    public AnswerResultDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerResultDetailViewHolder(parent, R.layout.item_answer_result_detail_problem);
    }

    @Override
    public void onBindViewHolder(final AnswerResultDetailViewHolder holder, int position) {
        final AnswerResultBean.AnswerRecordBean record = items.get(position);
        holder.bindData(record, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens analysis with the record's paper_id, status 0 and a one-based question
                // number; for example, tapping the third cell (position 2) sends questionNum 3.
                Intent intent = new Intent(context, ProblemAnalyzeActivity.class);
                intent.putExtra("paper_id", record.getPaper_id());
                intent.putExtra("status", 0);
                intent.putExtra("questionNum", position + 1);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces rather than appends; an empty list empties the grid.
     */
    public void setData(List<AnswerResultBean.AnswerRecordBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AnswerResultDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_problem_index)
        TextView tv_problem_index;

        public AnswerResultDetailViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        /**
         * The label is position + 1, so the numbering follows list order, not any number held in
         * the record. Only status 1 gets the correct style; any other value, such as 0 or 2, gets
         * the failed style.
         */
        public void bindData(AnswerResultBean.AnswerRecordBean record, int position) {
            tv_problem_index.setText(String.valueOf(position + 1));
            if (record.getStatus() != 1) {
                tv_problem_index.setTextColor(context.getResources().getColor(R.color.red4ed));
                tv_problem_index.setBackgroundResource(R.drawable.tv_problem_failed);
            } else {
                tv_problem_index.setTextColor(context.getResources().getColor(R.color.light_red231));
                tv_problem_index.setBackgroundResource(R.drawable.tv_problem_right);
            }
        }
    }

}
