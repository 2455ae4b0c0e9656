/*
 * Lists one knowledge point's per-question results. Each row shows the question number, a
 * correct-rate percentage and a progress bar whose background is chosen by rate band. The point's
 * name is written into each result bean as the row is bound. Tapping a row opens the per-question
 * detail screen with that bean and this list's size as extras. Instances are created by the outer
 * knowledge-point adapter with the name and list it looked up.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.MatchDetailBean;
import com.misalia.czmath.teacher.main.statistics.match.result.detail.each.EachDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class KnowPointItemAdapter extends RecyclerView.Adapter<KnowPointItemAdapter.ItemViewHolder> {
    private Context context;
    private String knowledgeName;
    /**
     * The constructor replaces this initial empty list with the caller's list, without copying it.
     */
    private List<MatchDetailBean.KnowledgeResult> knowledgeResults = new ArrayList<>();

    public KnowPointItemAdapter(Context context, String knowledgeName, List<MatchDetailBean.KnowledgeResult> knowledgeResults) {
        this.context = context;
        this.knowledgeName = knowledgeName;
        this.knowledgeResults = knowledgeResults;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout resource id, whatever the viewType.
        return new ItemViewHolder(parent, 2131427481);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Declared final so the click listener below can capture the bean for this position.
        final MatchDetailBean.KnowledgeResult result = knowledgeResults.get(position);
        // Mutates the shared bean on each bind, so the bean sent with the Intent carries the
        // knowledge-point name.
        result.setKnowledgeName(knowledgeName);
        holder.bind(result);
        // A fresh listener replaces the old one on every bind, so a recycled row opens the bean
        // for its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EachDetailActivity.class);
                // The bean goes in as an Intent extra, so its class must be of a type the Intent
                // can carry.
                intent.putExtra("knowledgeBean", result);
                // This is the size of this point's result list, read when the row is tapped. For
                // example, a point with 4 questions sends 4.
                intent.putExtra("paperNum", getItemCount());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return knowledgeResults.size();
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_problem_index)
        TextView tv_problem_index;
        @BindView(R.id.pb_knowledge_pb)
        ProgressBar mProgressBar;
        @BindView(R.id.tv_accuracy)
        TextView tv_accuracy;
        @BindView(R.id.ll_ProgressBarbg)
        View ll_ProgressBarbg;

        public ItemViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        public void bind(MatchDetailBean.KnowledgeResult item) {
            // The question number is followed by a period, so 3 shows as "3.".
            tv_problem_index.setText(item.getQuestion_current() + ".");
            int correctRate = item.getCorrect_rate();
            // The same integer feeds both the label and the bar. For example, 75 shows "75%" and
            // sets progress to 75.
            tv_accuracy.setText(correctRate + "%");
            mProgressBar.setProgress(correctRate);
            // background drawable by accuracy band; a rate of 0 leaves it unchanged
            if (100 >= correctRate && correctRate > 80) {
                ll_ProgressBarbg.setBackgroundResource(2131230847);
            } else if (80 >= correctRate && correctRate > 50) {
                ll_ProgressBarbg.setBackgroundResource(2131231069);
            } else if (50 >= correctRate && correctRate >0) {
                ll_ProgressBarbg.setBackgroundResource(2131230993);
            }
        }
    }
}
