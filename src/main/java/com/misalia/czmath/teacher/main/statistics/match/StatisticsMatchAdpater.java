/*
 * RecyclerView adapter for competition papers; each row shows the name, question count, a count
 * from getCarry_num, the end time and a live countdown to that end time. setItems replaces the
 * data and stops the running countdowns. onBindViewHolder stamps the class number onto each bean,
 * binds it, and opens MatchResultActivity with the bean when the row is clicked. A row whose end
 * time is still ahead starts a once-per-second timer on the main thread. Its Disposable is kept
 * both on the holder and in disposableList, so onViewRecycled can stop one timer and
 * removeDisposable can stop them all.
 */
package com.misalia.czmath.teacher.main.statistics.match;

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
import com.misalia.czmath.framwork.util.TimeFormatter;
import com.misalia.czmath.teacher.main.statistics.match.result.MatchResultActivity;
import com.misalia.czmath.beans.StatisticsMatchBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StatisticsMatchAdpater extends RecyclerView.Adapter<StatisticsMatchAdpater.StatisticsItemViewHolder> {

    private String TAG = "StatisticsItemAdpater";
    private Context mContext;
    private List<StatisticsMatchBean.CompetitionListBean> mPaperList;
    /**
     * Parses end times after ":00" is appended, so getEndtime is read as minutes precision. Also
     * used to truncate the current time to whole seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    /**
     * Class number given to setItems and copied onto each bean at bind time.
     */
    private String mClassno;
    /**
     * Every started timer, so that removeDisposable can stop them all at once, even for rows whose
     * holder is no longer known.
     */
    private List<Disposable> disposableList = new ArrayList<>();

    public StatisticsMatchAdpater(Context mContext) {
        this.mContext = mContext;
        mPaperList = new ArrayList<>();
    }

    @Override
    public StatisticsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StatisticsItemViewHolder(parent, R.layout.teacher_statistics_match_item);
    }

    @Override
    public void onBindViewHolder(StatisticsItemViewHolder holder, int position) {

        final StatisticsMatchBean.CompetitionListBean paperBean = mPaperList.get(position);
        // The bean is changed in place so that the class number travels with it in the intent
        // extra.
        paperBean.setClass_no(mClassno);
        holder.bind(paperBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MatchResultActivity.class);
                intent.putExtra("matchBean", paperBean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPaperList.size();
    }

    /**
     * Running timers are disposed before the data changes; otherwise they would keep updating rows
     * for beans that are no longer listed. notifyDataSetChanged then rebinds the rows, which
     * starts new timers.
     */
    public void setItems(List<StatisticsMatchBean.CompetitionListBean> paperList, String class_no) {
        mClassno = class_no;
        removeDisposable();
        mPaperList.clear();
        mPaperList.addAll(paperList);
        notifyDataSetChanged();
    }

    /**
     * Stops the recycled row's timer before the holder is rebound to another bean, so the old
     * timer stops writing to the reused TextViews.
     */
    @Override
    public void onViewRecycled(StatisticsItemViewHolder holder) {
        super.onViewRecycled(holder);
        Disposable disposable = holder.disposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposableList.remove(disposable);
        }
    }

    /**
     * Disposes each stored timer that is still active; entries stay in the list, and a repeat call
     * skips them through isDisposed.
     */
    public void removeDisposable() {

        for (Disposable disposable : disposableList) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    class StatisticsItemViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_testpaper_name)
        TextView tv_testpaper_name;
        @BindView(R.id.tv_endtime)
        TextView tv_endtime;
        @BindView(R.id.tv_countdown_days)
        TextView tv_countdown_days;
        @BindView(R.id.tv_countdown_hours)
        TextView tv_countdown_hours;
        @BindView(R.id.tv_countdown_minutes)
        TextView tv_countdown_minutes;
        @BindView(R.id.tv_countdown_second)
        TextView tv_countdown_second;
        @BindView(R.id.tv_testpaper_num)
        TextView tv_testpaper_num;
        @BindView(R.id.tv_testpaper_subnum)
        TextView tv_testpaper_subnum;
        /**
         * 定时器
         */
        private Disposable disposable;

        public StatisticsItemViewHolder(ViewGroup parent, @LayoutRes int layout) {

            super(parent, layout);
        }

        /**
         * Fills the static texts, then chooses between a running countdown and the finished state
         * by comparing the end time with now.
         */
        public void bind(final StatisticsMatchBean.CompetitionListBean paperBean) {

            tv_testpaper_name.setText(paperBean.getName());
            tv_testpaper_num.setText(String.format(mContext.getResources().getString(R.string.problems_num), String.valueOf(paperBean.getQuestion_num())));
            tv_testpaper_subnum.setText(String.valueOf(paperBean.getCarry_num()));

            try {
                // Appending ":00" turns the minutes-only end time into the full "yyyy-MM-dd
                // HH:mm:ss" form that dateFormat expects.
                final Date endDate = dateFormat.parse(paperBean.getEndtime() + ":00");
                tv_endtime.setText(String.format(mContext.getResources().getString(R.string.endtimestr), displayDateFormat.format(endDate)));
                // Formatting and parsing the current time drops its milliseconds, so differences
                // against the end time come out in whole seconds.
                String nowtime = dateFormat.format(new Date());
                final Date nowDate = dateFormat.parse(nowtime);

                // Only an end time later than now starts a timer; an end time at or before now
                // shows the finished state straight away.
                if (nowDate.getTime() < endDate.getTime()) {

                    // interval(0, 1, SECONDS) emits at once and then every second; observeOn
                    // delivers each tick on the main thread, where the TextViews may be changed.
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {
                            String nowtime = dateFormat.format(new Date());
                            final Date nowDate = dateFormat.parse(nowtime);
                            Date endDate = dateFormat.parse(paperBean.getEndtime() + ":00");
                            // The remaining time is recomputed from the clock on every tick rather
                            // than counted down. For example, an end time 1 day 1 h 1 min 1 s away
                            // gives 86400 + 3600 + 60 + 1 = 90061 seconds.
                            long second = (endDate.getTime() - nowDate.getTime()) / 1000;
                            // At zero or below, the timer stops itself, leaves disposableList, and
                            // the row switches to the finished look.
                            if (second <= 0) {

                                if (!disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                                disposableList.remove(disposable);
                                timeOver();
                            } else {

                                // The split result is read by index as days, hours, minutes and
                                // seconds, so formatDayTime must return four colon-separated
                                // fields.
                                String[] timeArr = TimeFormatter.formatDayTime(second).split(":");
                                tv_countdown_days.setText(timeArr[0]);
                                tv_countdown_hours.setText(timeArr[1]);
                                tv_countdown_minutes.setText(timeArr[2]);
                                tv_countdown_second.setText(timeArr[3]);
                                // The backgrounds are set on every tick because a reused holder
                                // may still carry the finished backgrounds from timeOver.
                                tv_countdown_days.setBackgroundResource(R.drawable.testpaper_countdown_days);
                                tv_countdown_hours.setBackgroundResource(R.drawable.testpaper_countdown_hours);
                                tv_countdown_minutes.setBackgroundResource(R.drawable.testpaper_countdown_minutes);
                                tv_countdown_second.setBackgroundResource(R.drawable.testpaper_countdown_second);
                            }
                        }
                    });
                    disposableList.add(disposable);
                } else

                {
                    timeOver();
                }
            } catch (
                    ParseException e)

            {
                // An end time that cannot be parsed starts no timer and leaves the end-time and
                // countdown views unchanged.
                e.printStackTrace();
            }

        }

        /**
         * Finished state: all four fields show "00" and switch to the finished backgrounds.
         */
        private void timeOver() {
            tv_countdown_days.setText("00");
            tv_countdown_hours.setText("00");
            tv_countdown_minutes.setText("00");
            tv_countdown_second.setText("00");
            tv_countdown_days.setBackgroundResource(R.drawable.testpaper_countdown_daysover);
            tv_countdown_hours.setBackgroundResource(R.drawable.testpaper_countdown_hoursover);
            tv_countdown_minutes.setBackgroundResource(R.drawable.testpaper_countdown_minutesover);
            tv_countdown_second.setBackgroundResource(R.drawable.testpaper_countdown_secondover);
        }
    }
}
