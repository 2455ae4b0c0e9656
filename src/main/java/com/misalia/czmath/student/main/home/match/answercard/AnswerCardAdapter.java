/*
 * Feeds the answer-card grid: setData replaces the list of paper questions, each cell shows its
 * question's 1-based number styled by its answered state, and tapping a cell opens
 * MatchAnswerActivity with that question's id.
 */
package com.misalia.czmath.student.main.home.match.answercard;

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
import com.misalia.czmath.beans.PaperTestBean;
import com.misalia.czmath.student.main.home.match.answer.MatchAnswerActivity;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerCardAdapter.AnswerCardViewHolder> {

    /**
     * Kept as its own list; setData clears and refills it rather than holding the caller's list.
     */
    private List<PaperTestBean.ResultBean> items = new ArrayList<>();

    private Context context;

    public AnswerCardAdapter(Context context){
       this.context = context;
    }


    @Override
    public void onBindViewHolder(final AnswerCardViewHolder holder, int position) {
        final PaperTestBean.ResultBean resultBean=items.get(position);
        holder.bindData(resultBean,position);
        // The listener is set on every bind, replacing the one left from the holder's previous
        // position so a tap opens the question now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,MatchAnswerActivity.class);
                intent.putExtra("question_id",resultBean.getData().get_id());
                context.startActivity(intent);
            }
        });
    }

    public void setData(List<PaperTestBean.ResultBean> d){
            items.clear();
            items.addAll(d);
            // A full refresh, as the whole list may differ from the previous one.
            notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AnswerCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerCardViewHolder(parent, R.layout.item_answercard);
    }

    class AnswerCardViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_problem_index)
        TextView tv_problem_index;


        public AnswerCardViewHolder(ViewGroup parent, @LayoutRes int resource) {
            super(parent, resource);
        }

        public void bindData(PaperTestBean.ResultBean bean,int position) {
           // Position 0 shows 1, so cells read 1 to n in paper order.
           tv_problem_index.setText(String.valueOf(position+1));
           // Only states 0 and 1 change the style; state 1 swaps just the background and keeps the
           // text color, and any other value leaves the recycled view's previous look.
           switch (bean.getDonestate()){
               case 0://未作答
                   tv_problem_index.setTextColor(Color.parseColor("#A2A2A2"));
                   tv_problem_index.setBackgroundResource(R.drawable.answercard_bg_normal);
                   break;
               case 1://已作答
                   tv_problem_index.setBackgroundResource(R.drawable.answercard_bg_selected);
                   break;
           }

        }
    }
}
