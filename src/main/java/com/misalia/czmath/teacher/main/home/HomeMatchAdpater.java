/*
 * Shows the home page papers as rows in a RecyclerView and opens TestPapersActivity for the tapped
 * paper. setPapers replaces the adapter's own list and redraws every row. onBindViewHolder reads
 * that list and has each HomeMatchViewHolder fill its views from one paper bean. A row shows the
 * class name, or else the class number, on the normal background. When neither is set, it shows a
 * usage label on a gray background instead.
 */
package com.misalia.czmath.teacher.main.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.HomeMatchBean;
import com.misalia.czmath.teacher.main.home.testpaper.TestPapersActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页试卷列表的Adapter
 */
public class HomeMatchAdpater extends RecyclerView.Adapter<HomeMatchAdpater.HomeMatchViewHolder> {
    /**
     * Only setPapers changes this list, so the lists callers pass in are not kept.
     */
    private List<HomeMatchBean.PaperListBean> papers = new ArrayList<>();
    private Context context;

    public HomeMatchAdpater(Context context) {
        this.context = context;
    }

    @Override
    public HomeMatchViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        return new HomeMatchViewHolder(parent, R.layout.item_home_testpaper);
    }

    @Override
    public void onBindViewHolder(HomeMatchViewHolder holder, int position) {
        final HomeMatchBean.PaperListBean paper = papers.get(position);
        holder.bind(paper);
        // A new listener is set on every bind, replacing the one from the row's previous position,
        // and it captures this position's paper.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TestPapersActivity.class);
                // The whole paper bean is passed under the key "paper".
                intent.putExtra("paper", paper);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return papers.size();
    }

    public void setPapers(List<HomeMatchBean.PaperListBean> paperList) {
        papers.clear();
        // Copies the given items, so a null list throws here. Every row is then redrawn, since no
        // item-level change is reported.
        papers.addAll(paperList);
        notifyDataSetChanged();
    }

    class HomeMatchViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_bg)
        View rl_bg;
        @BindView(R.id.tv_testpaper_name)
        TextView tv_testpaper_name;
        @BindView(R.id.tv_testpaper_num)
        TextView tv_testpaper_num;
        @BindView(R.id.tv_testpaper_classname)
        TextView tv_testpaper_classname;
        @BindView(R.id.tv_using_state)
        TextView tv_using_state;

        public HomeMatchViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        public void bind(HomeMatchBean.PaperListBean paper) {
            tv_testpaper_name.setText(paper.getPaper_name());
            // Example: a paper with 12 items shows "试题数量:12".
            tv_testpaper_num.setText("试题数量:" + paper.getItemCount());
            // 在已使用的试卷中显示班级名称
            String class_name = paper.getClass_name();
            String class_no = paper.getClass_no();
            // A literal "null" string is treated like an empty name, so the row falls through to
            // the class number.
            if (!TextUtils.isEmpty(class_name) && !"null".equals(class_name)) {
                tv_testpaper_classname.setVisibility(View.VISIBLE);
                tv_using_state.setVisibility(View.GONE);
                // Commas become spaces, so "A,B" is shown as "A B".
                tv_testpaper_classname.setText(class_name.replaceAll(",", " "));
                rl_bg.setBackgroundResource(R.drawable.ic_testpaper_bg);
            } else {
                if (!TextUtils.isEmpty(class_no) && !"null".equals(class_no)) {
                    tv_testpaper_classname.setVisibility(View.VISIBLE);
                    tv_using_state.setVisibility(View.GONE);
                    tv_testpaper_classname.setText(class_no.replaceAll(",", " "));
                    rl_bg.setBackgroundResource(R.drawable.ic_testpaper_bg);
                } else {
                    // When neither value is set, the usage label shows instead and the background
                    // turns gray.
                    tv_using_state.setVisibility(View.VISIBLE);
                    tv_testpaper_classname.setVisibility(View.GONE);
                    rl_bg.setBackgroundResource(R.drawable.ic_testpaper_bg_gray);
                }
            }
        }
    }
}
