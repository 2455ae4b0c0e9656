/*
 * Shows error-book knowledge points in a RecyclerView list. setData replaces the whole item list
 * and the error type, and each row displays a point's name and its done/all count. Tapping a row
 * opens ErrorBookListActivity and passes that point and the error type as extras.
 */
package com.misalia.czmath.student.main.errorbook;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.ErrorBookBean;
import com.misalia.czmath.student.main.errorbook.errorlist.ErrorBookListActivity;

import java.util.ArrayList;
import java.util.List;

public class ErrorBookAdapter extends RecyclerView.Adapter<ErrorBookAdapter.ErrorBookViewHolder> {
    /**
     * Owned by the adapter; setData copies entries in, so later changes to the caller's list have
     * no effect until setData runs again.
     */
    private List<ErrorBookBean.KnowledgeListBean> items = new ArrayList<>();
    private int errorType;
    private Context context;

    public ErrorBookAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ErrorBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ErrorBookViewHolder(parent, R.layout.item_error_book);
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorBookViewHolder holder, int position) {
        final ErrorBookBean.KnowledgeListBean knowledgeBean = items.get(position);
        holder.bindData(knowledgeBean);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ErrorBookListActivity.class);
                // errorType is read when the row is clicked, not when it is bound, so a later
                // setData changes what rows bound earlier send.
                intent.putExtra("errorType", errorType);
                intent.putExtra("knowledgeBean", knowledgeBean);
                context.startActivity(intent);
            }
        });
    }

    public void setData(List<ErrorBookBean.KnowledgeListBean> data, int errorType) {
        this.errorType = errorType;
        items.clear();
        items.addAll(data);
        // Signals a full refresh because the whole list is replaced rather than edited item by
        // item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ErrorBookViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_masternum)
        TextView tvMasternum;

        public ErrorBookViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        public void bindData(ErrorBookBean.KnowledgeListBean bean) {
            tvName.setText(bean.getKnowledge_name());
            // For 3 done out of 10 in total this shows "已会 3/10".
            tvMasternum.setText("已会 " + bean.getKnowledgeHasDoneCount() + "/" + bean.getKnowledgeAllCount());
        }
    }
}
