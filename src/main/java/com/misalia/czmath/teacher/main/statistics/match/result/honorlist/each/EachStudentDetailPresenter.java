/*
 * Fetches one student's detail for a paper and pushes the total time, correct rate and answer
 * records to the view. It keeps the result so the two analysis actions can open the analysis
 * screen. loadDetail stores the student id, checks connectivity and a stored cookie, shows
 * loading, then requests on the IO scheduler and handles the reply on the main thread.
 * openAllAnalysis and openWrongAnalysis do nothing until a loaded result with at least one record
 * is present.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.EachStudentDetailBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.TimeFormatter;
import com.misalia.czmath.teacher.main.statistics.match.result.analyze.ProblemAnalyzeActivity;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class EachStudentDetailPresenter extends BasePresenter<EachStudentDetailView> {

    private EachStudentDetailService service;
    private Activity activity;
    private String studentId;//学生id
    /**
     * The last reply received; it stays null until the first response arrives, which is what the
     * analysis actions check.
     */
    private EachStudentDetailBean detailBean;

    public EachStudentDetailPresenter(Activity activity, EachStudentDetailService service) {
        this.activity = activity;
        this.service = service;
    }

    public void loadDetail(String student_id, String paper_id) {
        this.studentId=student_id;

        // These early returns come before showLoading, so no dialog needs hiding on these paths.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getString(2131558459), Toast.LENGTH_LONG).show();
            return;
        }
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }


        //显示加载框
        view.showLoading();

        addDisposable(service.fetchDetail(student_id, paper_id,cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<EachStudentDetailBean>>() {
                    @Override
                    public void accept(Response<EachStudentDetailBean> responseBeanResponse) throws Exception {
                        // Storing the reply here enables both analysis actions once its record
                        // list is non-empty.
                        detailBean = responseBeanResponse.body();
                        view.showTotalTime(TimeFormatter.formatMinutesSecondsCn(detailBean.getAll_time()));
                        view.showCorrectRate(detailBean.getCorrect_rate());
                        view.showAnswerRecords(detailBean.getAnswer_record(),student_id);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                    }
                })
        );

    }

    //点击全部分析时要进入某个页面
    public void openAllAnalysis() {
        // Ignores a click that comes before loading finishes or when there are no records;
        // paper_id comes from the reply and student_id from loadDetail's argument.
        if (detailBean != null && detailBean.getAnswer_record() != null && !detailBean.getAnswer_record().isEmpty()) {
            Intent intent = new Intent(activity, ProblemAnalyzeActivity.class);
            intent.putExtra("paper_id", detailBean.getPaper_id());
            intent.putExtra("student_id", studentId);
            intent.putExtra("status", 0);//0为默认值，代表单个学生分析页-全部进入
            activity.startActivity(intent);
        }
    }

    //点击错题分析时要进入某个页面
    public void openWrongAnalysis() {
        if (detailBean != null && detailBean.getAnswer_record() != null && !detailBean.getAnswer_record().isEmpty()) {
            // Builds the same intent as openAllAnalysis except for the status extra.
            Intent intent = new Intent(activity, ProblemAnalyzeActivity.class);
            intent.putExtra("paper_id", detailBean.getPaper_id());
            intent.putExtra("student_id", studentId);
            intent.putExtra("status", 1);//1代表单个学生分析页-只看错题进入
            activity.startActivity(intent);
        }
    }
}
