/*
 * Lists one numbered cell per answered question, coloured by whether it was right, and opens the
 * analysis screen when a cell is tapped. setResults replaces the held list and redraws.
 * onBindViewHolder styles each cell through the view holder and attaches a click listener that
 * sends every question id plus the tapped question's number.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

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
import com.misalia.czmath.beans.PracticeResultBean;
import com.misalia.czmath.student.main.home.practice.analyze.PracticeAnalyzeActivity;

import java.util.ArrayList;
import java.util.List;

public class PracticeResultAdapter extends RecyclerView.Adapter<PracticeResultAdapter.PracticeResultViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setResults is called.
     */
    private List<PracticeResultBean.DataBean.ResultListBean> results = new ArrayList<>();

    public PracticeResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PracticeResultViewHolder holder, final int position) {
        holder.bindResult(results.get(position),position);
        // The listener is set again on every bind, so a recycled view always carries the position
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent analyzeIntent = new Intent(context,PracticeAnalyzeActivity.class);
                // Joins the ids of all results, not only the tapped one, each followed by a comma:
                // ids 11 and 12 give "11,12,".
                String questionIds = "";
                for (PracticeResultBean.DataBean.ResultListBean bean : results){
                    questionIds += bean.getQuestion_id() + ",";
                }
                analyzeIntent.putExtra("questionIds",questionIds);
                // One-based, so tapping the first cell sends 1.
                analyzeIntent.putExtra("questionNum",position+1);
                context.startActivity(analyzeIntent);
            }
        });
    }

    public void setResults(List<PracticeResultBean.DataBean.ResultListBean> results) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not show up here.
        this.results.clear();
        this.results.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public PracticeResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeResultViewHolder(parent,R.layout.practice_result_problem_index);
    }

    class PracticeResultViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_problem_index)
        TextView tv_problem_index;

        public PracticeResultViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        public void bindResult(PracticeResultBean.DataBean.ResultListBean bean, int position) {
            tv_problem_index.setText(String.valueOf(position+1));

            // A result of 1 gives white text on the true background, and 0 gives red text on the
            // false background; any other value leaves whatever styling a recycled view already
            // had.
            switch (bean.getResult()){
                case 1:
                    tv_problem_index.setTextColor(context.getResources().getColor(R.color.white));
                    tv_problem_index.setBackgroundResource(R.drawable.practice_problem_true_bg);
                    break;

                case 0:
                    tv_problem_index.setTextColor(context.getResources().getColor(R.color.red));
                    tv_problem_index.setBackgroundResource(R.drawable.practice_problem_false_bg);
                    break;
            }
        }
    }
}
