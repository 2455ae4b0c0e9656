/*
 * Lists the knowledge points of a practice level, one row per point. Each row shows the point's
 * name, a mastery label, a watch-video button styled by its video-star value, and a row of star
 * icons. setKnowledgePoints stores the level id and replaces the list. onBindViewHolder fills the
 * row through bind, then sets two click handlers that open the answer screen or the video screen
 * for that point, each carrying the level id.
 */
package com.misalia.czmath.student.main.home.practice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.student.main.home.practice.answer.PracticeAnswerActivity;
import com.misalia.czmath.student.main.home.practice.watchvideo.WatchVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class PracticePaperAdpater extends RecyclerView.Adapter<PracticePaperAdpater.PracticePaperViewHolder> {

    private Context context;
    private String levelId;
    /**
     * Built once in the constructor and passed to every star view: 15 by 14 dp with a 7 dp right
     * margin, converted to pixels for this context.
     */
    LinearLayout.LayoutParams starParams;

    private List<PracticePaperBean.DataBean.KnowledgePointListBean> records = new ArrayList<>();

    public PracticePaperAdpater(Context context) {
        this.context = context;
        starParams = new LinearLayout.LayoutParams( DensityUtils.dp2px(context,15.0F),DensityUtils.dp2px(context,14.0F));
        starParams.setMargins(0, 0, DensityUtils.dp2px(context,7.0F), 0);
    }

    @Override
    public void onBindViewHolder(PracticePaperViewHolder holder,
                                 int position) {


        PracticePaperBean.DataBean.KnowledgePointListBean bean = records.get(position);

        holder.bind(bean,position);

        // Listeners are set again on each bind, replacing those of the recycled row, so a click
        // uses the bean bound to that row now. The bean is captured at bind time, but levelId is
        // read at click time, so it is the latest value set.
        holder.llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,PracticeAnswerActivity.class);
                // The answer screen gets only the point's id. The video screen below gets the
                // whole bean as an extra, which means the bean type must be Serializable or
                // Parcelable.
                intent.putExtra("knowledge_id",bean.getKnowledge_id());
                intent.putExtra("mlevelId",levelId);
                context.startActivity(intent);



            }
        });
        holder.llWatchvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,WatchVideoActivity.class);
                intent.putExtra("knowledgePoint",bean);
                intent.putExtra("mlevelId",levelId);
                context.startActivity(intent);
            }
        });




    }

    public void setKnowledgePoints(List<PracticePaperBean.DataBean.KnowledgePointListBean> knowledgePoints, String level_id) {
        // The level id is stored before the redraw, so rows bound afterwards and later clicks use
        // the new level.
        this.levelId = level_id;
        records.clear();
        records.addAll(knowledgePoints);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();

    }

    @Override
    public PracticePaperViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // One layout for all rows, and viewType is not used.
        return new PracticePaperViewHolder(parent, 2131427454);
    }

    /**
     * A non-static inner class, so bind can use the adapter's context and starParams.
     */
    class PracticePaperViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_papername)
        TextView tv_papername;
        @BindView(R.id.ll_starts)
        LinearLayout ll_starts;
        @BindView(R.id.tv_msterstate)
        TextView tvMsterstate;
        @BindView(R.id.ll_start)
        LinearLayout llStart;
        @BindView(R.id.iv_wachvideo_icon)
        ImageView ivWachvideo_icon;
        @BindView(R.id.tv_watchvideo)
        TextView tvWatchvideo;
        @BindView(R.id.ll_watchvideo)
        LinearLayout llWatchvideo;
        @BindView(R.id.iv_videostate)
        ImageView ivVideostate;

        public PracticePaperViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
        }

        public void bind(PracticePaperBean.DataBean.KnowledgePointListBean bean,
                         int position){

            tv_papername.setText(bean.getName());
            // Reset first, so a row recycled from a status -1 point shows its label again.
            tvMsterstate.setVisibility(View.VISIBLE);
            // Status -1 hides the label, and 0 and 1 set the two texts and colours. Any other
            // value keeps the label visible with whatever text and colour the recycled row had.
            switch (bean.getStatus()){

                case -1:
                    tvMsterstate.setVisibility(View.INVISIBLE);
                    break;
                case 0:
                    tvMsterstate.setTextColor(context.getResources().getColor(2131099659));
                    tvMsterstate.setText("未掌握");
                    break;
                case 1:
                    tvMsterstate.setTextColor(context.getResources().getColor(2131099658));
                    tvMsterstate.setText("已掌握");
                    break;
            }

            // Only 0 and 1 are handled. Any other value keeps the icon, text colour, badge and
            // background from the row's previous bind.
            switch (bean.getVideoStars()){
                case 0:
                    ivWachvideo_icon.setBackgroundResource(2131231021);
                    tvWatchvideo.setTextColor(context.getResources().getColor(2131099658));
                    ivVideostate.setVisibility(View.GONE);
                    llWatchvideo.setBackgroundResource(2131231064);
                    break;
                case 1:
                    ivWachvideo_icon.setBackgroundResource(2131231022);
                    tvWatchvideo.setTextColor(context.getResources().getColor(2131099795));
                    ivVideostate.setVisibility(View.VISIBLE);
                    llWatchvideo.setBackgroundResource(2131231066);
                    break;
            }
            //移除以前的视图
            ll_starts.removeAllViews();
            // Filled stars come first, then empty ones up to three. For 2 stars the first loop
            // adds 2 filled and the second adds 3 - 2 = 1 empty. A value of 3 or more adds no
            // empty stars. A negative value adds no filled stars, and -1 gives four empty ones.
            int starCount = bean.getStars();
            if (starCount>0) {
                for (int j = 0; j < starCount; j++) {
                    ImageView star = new ImageView(context);
                    star.setBackgroundResource(2131230983);
                    star.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    star.setTag(j);
                    ll_starts.addView(star, starParams);
                }
            }
            starCount = 3 - starCount;
            if (starCount>0){
                for (int m = 0; m < starCount; m++) {
                    ImageView star = new ImageView(context);
                    star.setBackgroundResource(2131230982);
                    star.setScaleType(ImageView.ScaleType.MATRIX);
                    // Tags restart at 0 in each loop, so a filled star and an empty star can share
                    // a tag.
                    star.setTag(m);
                    ll_starts.addView(star, starParams);
                }


            }
        }
    }
}
