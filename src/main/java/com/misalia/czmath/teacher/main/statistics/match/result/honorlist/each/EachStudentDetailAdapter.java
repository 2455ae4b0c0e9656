/*
 * Fills a grid with one numbered cell per answer record. Tapping a cell opens the problem analysis
 * screen at that question for the stored student. setData sets the student id and replaces the
 * records together, so each click uses the id from the most recent load. A cell's colour and
 * background depend on whether the record's status equals 1.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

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
import com.misalia.czmath.beans.EachStudentDetailBean;
import com.misalia.czmath.teacher.main.statistics.match.result.analyze.ProblemAnalyzeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的每个学生详情
 */
public class EachStudentDetailAdapter extends RecyclerView.Adapter<EachStudentDetailAdapter.EachStudentDetailViewHolder> {

    private Context context;
    private List<EachStudentDetailBean.AnswerRecordBean> answerRecords = new ArrayList<>();
    /**
     * Set only by setData; it is null until the first load and is sent as the student_id extra on
     * clicks.
     */
    private String studentId;

    public EachStudentDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public EachStudentDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EachStudentDetailViewHolder(parent, 2131427475);
    }

    @Override
    public void onBindViewHolder(EachStudentDetailViewHolder holder, int position) {
        EachStudentDetailBean.AnswerRecordBean answerRecordBean = answerRecords.get(position);
        // Passes the zero-based position, and bind adds one for the label, so position 0 shows
        // "1".
        holder.bind(answerRecordBean, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProblemAnalyzeActivity.class);
                intent.putExtra("paper_id",answerRecordBean.getPaper_id());
                intent.putExtra("student_id",studentId);
                intent.putExtra("status",0);//0为默认值，代表单个学生分析页-全部进入
                // questionNum is one-based like the cell label, so the cell at position 4 sends 5.
                intent.putExtra("questionNum",position+1);
                context.startActivity(intent);
            }
        });

    }

    /**
     * The new studentId also applies to rows already bound, since their click handlers read the
     * field only when tapped.
     */
    public void setData(List<EachStudentDetailBean.AnswerRecordBean> answerRecords, String studentId) {
        this.studentId = studentId;
        this.answerRecords.clear();
        this.answerRecords.addAll(answerRecords);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answerRecords.size();
    }

    class EachStudentDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_problem_index)
        TextView tv_problem_index;

        public EachStudentDetailViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
        }

        public void bind(EachStudentDetailBean.AnswerRecordBean answerRecordBean, int position) {
            tv_problem_index.setText(String.valueOf(position + 1));
            // Status 1 selects one colour and background pair; any other value, including 0 or
            // unexpected codes, selects the other pair.
            if (answerRecordBean.getStatus() != 1) {
                tv_problem_index.setTextColor(context.getResources().getColor(2131099654));
                tv_problem_index.setBackgroundResource(2131230857);
            } else {
                tv_problem_index.setTextColor(context.getResources().getColor(2131099649));
                tv_problem_index.setBackgroundResource(2131230855);
            }
        }
    }
}
