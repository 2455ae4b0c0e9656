/*
 * Lists competition papers and draws each row from its flag: 0 not answered, 1 answering, 2
 * finished. An answering row whose end time is still ahead runs a one-second interval that
 * rewrites a day/hour/minute countdown and rebinds the row at zero. Every such subscription is
 * kept in a shared list so setCompetitions, onViewRecycled and the fragment can stop it. Clicking
 * a row opens the answer, analysis or result screen, chosen by flag and end time.
 */
package com.misalia.czmath.student.main.home.match;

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
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.util.TimeFormatter;
import com.misalia.czmath.student.main.home.match.analyze.TestPaperActivity;
import com.misalia.czmath.student.main.home.match.answer.MatchAnswerActivity;
import com.misalia.czmath.student.main.home.match.answerresult.AnswerResultActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MatchPaperAdpater extends RecyclerView.Adapter<MatchPaperAdpater.MatchPaperViewHolder> {

    private Context context;

    private List<MatchBean.CompetitionListBean> competitions = new ArrayList<>();

    /**
     * End time strings from the server must match this layout. Any other layout makes parse throw,
     * and the callers catch that and only print it.
     */
    private SimpleDateFormat endTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //原始格式

    /**
     * Display format for the end time: month and day with their Chinese labels, then hour and
     * minute.
     */
    private SimpleDateFormat displayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm"); //展示样式格式

    /**
     * Countdown subscriptions started by bound rows. bindData adds entries, and they are removed
     * on recycle or when a countdown reaches zero.
     */
    private List<Disposable> subscriptions = new ArrayList<>();

    public MatchPaperAdpater(Context context) {
        this.context = context;
    }

    /**
     * Disposes each tracked countdown that is still live and skips those already disposed.
     */
    public void disposeSubscriptions() {
        for (Disposable subscription: subscriptions) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    @Override
    public void onViewRecycled(MatchPaperViewHolder holder) {
        super.onViewRecycled(holder);
        Disposable subscription = holder.countdownSubscription;
        if (subscription == null) {
            return;
        }
        //取消订阅
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
        // Removing it means later disposeSubscriptions calls no longer visit this subscription.
        subscriptions.remove(subscription);
    }

    @Override
    public void onBindViewHolder(final MatchPaperViewHolder holder, final int position) {
        final MatchBean.CompetitionListBean competition = competitions.get(position);
        holder.bindData(competition,position);
        // The listener captures this bind's competition, so a reused row opens whatever it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = null;
                    // Flag 0 and unknown flags leave intent null. Every exception in this handler,
                    // including an end time parse failure, is caught and only printed.
                    switch (competition.getFlag()){
                        case 0: //未答
                            break;
                        case 1: //回答中
                            Date date = endTimeFormat.parse(competition.getEndtime());
                            Date curDate = new Date();
                            // An end time two minutes in the past gives date < now, so the
                            // analysis screen opens. A future or exactly equal end time opens the
                            // answer screen.
                            if(date.getTime() < curDate.getTime()) {
                                intent = new Intent(context, TestPaperActivity.class);
                            } else {
                                intent = new Intent(context, MatchAnswerActivity.class);
                            }
                            intent.putExtra("competitionBean",competition);
                            break;
                        case 2: //已提交
                            intent = new Intent(context,AnswerResultActivity.class);
                            intent.putExtra("competitionBean",competition);
                            break;
                        default:
                            break;
                    }
                    context.startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void setCompetitions(List<MatchBean.CompetitionListBean> competitions) {
        // Old countdowns are stopped before their rows are replaced, so no timer keeps writing
        // into rebound views.
        disposeSubscriptions();
        this.competitions.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list
        // appear only after the next call.
        this.competitions.addAll(competitions);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return competitions.size();
    }

    @Override
    public MatchPaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchPaperViewHolder(parent, R.layout.rr_item_testpaper);
    }

    class MatchPaperViewHolder extends BaseViewHolder {

        @BindView(R.id.ivOnway)
        ImageView ivOnway;

        @BindView(R.id.tvTestpaperName)
        TextView tvTestpaperName;

        @BindView(R.id.tvTestpaperNum)
        TextView tvTestpaperNum;

        @BindView(R.id.tvCountdown)
        TextView tvCountdown; //倒计时

        @BindView(R.id.tvEndtime)
        TextView tvEndtime; //日期展示

        @BindView(R.id.tvRightrate)
        TextView tvRightrate;//正确率

        @BindView(R.id.tvTotaltime)
        TextView tvTotaltime; //总的时间

        @BindView(R.id.ivState)
        ImageView ivState;

        View countdownView;
        View endedView;
        View resultView;


        /**
         * Set in bindData when a countdown starts. The tick handler reads it to stop itself, and
         * onViewRecycled reads it to cancel the countdown.
         */
        private Disposable countdownSubscription;

        /**
         * Seconds left until the end time. Each tick on the main thread decrements it by one.
         */
        long remainingSeconds;

        public MatchPaperViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
           super(parent, layoutId);
        }

        public void bindData(MatchBean.CompetitionListBean competition , int position){
            try {
                countdownView = itemView.findViewById(R.id.emptyView);
                endedView = itemView.findViewById(R.id.endedView);
                resultView = itemView.findViewById(R.id.resultView);

                // All three lower sections are hidden first because holders are reused. Each
                // branch then shows only its own section.
                countdownView.setVisibility(View.GONE);
                endedView.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);

                tvTestpaperName.setText(competition.getName()); //试卷名字
                tvTestpaperNum.setText("试题数量:"+competition.getQuestion_num());
                Date date;
                switch (competition.getFlag()){   //显示状态 0-未作答,1-回答中,2-作答结束
                    case 0: //未作答
                        ivOnway.setVisibility(View.INVISIBLE);
                        ivState.setVisibility(View.INVISIBLE);
                        break;
                    case 1://回答中
                        //进行中的竞赛给定结束时间。若竞赛结束时间未到，在该竞赛下区域显示结束时间及倒计时。
                        // 时间格式为“月日小时分钟”。倒计时格式为“天时分”。
                        date = endTimeFormat.parse(competition.getEndtime());
                        Date curDate = new Date();
                        // An end time 1 day, 2 hours and 30 minutes ahead gives remainingSeconds
                        // 95400. The first tick lowers it to 95399 before anything is shown.
                        if(date.getTime() > curDate.getTime()) {
                            ivOnway.setVisibility(View.VISIBLE);
                            countdownView.setVisibility(View.VISIBLE);
                            ivState.setVisibility(View.INVISIBLE);

                            remainingSeconds = (date.getTime() - curDate.getTime()) / 1000;

                            tvEndtime.setText(displayTimeFormat.format(date));
                            // interval fires its first tick immediately and then once a second on
                            // a computation thread. observeOn moves handling to the main thread so
                            // the text views can be updated.
                            countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())  //UI线程中处理
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            remainingSeconds--;
                                            // At zero the countdown disposes itself and
                                            // notifyItemChanged rebinds this row. The rebind
                                            // parses an end time that is now past and shows the
                                            // ended state.
                                            if (remainingSeconds <= 0) { //倒计时结束，更新此条目
                                                if (!countdownSubscription.isDisposed()) {
                                                    countdownSubscription.dispose();
                                                }
                                                subscriptions.remove(countdownSubscription);
                                                notifyItemChanged(position);
                                            } else {
                                                String timeStr = TimeFormatter.formatDayTime(remainingSeconds);
                                                // The formatter's result is split on colons, and its
                                                // three fields are read as days, hours and minutes.
                                                String[] dayHourMinute = timeStr.split(":");
                                                tvCountdown.setText(dayHourMinute[0] + "天" + dayHourMinute[1] + "小时" + dayHourMinute[2] + "分钟");
                                            }
                                        }
                                    });
                            subscriptions.add(countdownSubscription);
                        }else {  //若竞赛结束时间已到
                            ivOnway.setVisibility(View.INVISIBLE);
                            ivState.setVisibility(View.VISIBLE);
                            ivState.setBackgroundResource(R.mipmap.match_endtime);
                            endedView.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Finished: the result section shows the correct rate and the used time in
                    // minutes, next to the right-mark state icon.
                    case 2://作答结束
                        ivOnway.setVisibility(View.INVISIBLE);
                        resultView.setVisibility(View.VISIBLE);

                        ivOnway.setVisibility(View.INVISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        ivState.setBackgroundResource(R.mipmap.iv_right);

                        tvRightrate.setText(competition.getPaper_rate());//显示正确率
                        tvTotaltime.setText(competition.getUse_time()+"min");//显示使用时间
                        break;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
