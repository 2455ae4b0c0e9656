/*
 * Loads practice statistics through StatisticsPracticeProxy and hands the results to the attached
 * view. Both loaders follow the same path: stop with a toast when no network is available, stop
 * silently when no cookie is saved, then run the request on the io scheduler, receive it on the
 * main thread and register the subscription with addDisposable. Request errors show a network
 * error toast. attachView must come before a reply arrives, as the callbacks use view.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class StatisticsPracticePresenter extends BasePresenter<StatisticsPracticeView>{

    private StatisticsPracticeProxy mStatisticsPracticeProxy;
    /**
     * Used for the network check, the saved cookie, the toasts and returning to login.
     */
    private Activity mActivity;

    public StatisticsPracticePresenter(Activity activity, StatisticsPracticeProxy statisticsPracticeProxy) {
        mActivity = activity;
        mStatisticsPracticeProxy = statisticsPracticeProxy;
    }


    /**
     * 获取练习统计列表
     * @param classno
     */
    public void loadPaperList(final String classno, int level_id) {
        if (!NetworkUtils.isNetworkAvailable(mActivity)){
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
            return;
        }
        //cookie
        String cookie = (String) PrefsUtils.get(mActivity, ExtraKeys.spName, ExtraKeys.cookie,"");
        // With no cookie, the method returns without a request and without any message.
        if (TextUtils.isEmpty(cookie)){
            return;
        }

        // The proxy call only builds the request; it starts on subscribe, after the schedulers are
        // set.
        addDisposable(mStatisticsPracticeProxy.getPaperList(classno,level_id,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<StatisticsPracticeBean>>() {
                    @Override
                    public void accept(@NonNull Response<StatisticsPracticeBean> statisticsPracticeBeanResponse) throws Exception {
                        StatisticsPracticeBean statisticsPracticeBean = statisticsPracticeBeanResponse.body();
                        List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> testStatisticsList = statisticsPracticeBean.getData().getTestStatisticsList();
                        // A null list leaves the view untouched.
                        if (testStatisticsList !=null){
                            // String.valueOf turns a null classno into the text null.
                            view.showPaperList(testStatisticsList,String.valueOf(classno));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any failure of the request, or an exception thrown in the callback
                        // above, ends here with a generic network error toast.
                        Toast.makeText(mActivity, mActivity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                }));
    }


    /**
     * 获取册别 tab 列表
     */
    public void loadTabList(final String classno, int level_id) {

        if (!NetworkUtils.isNetworkAvailable(mActivity)){
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
            return;
        }

        //cookie
        String cookie = (String) PrefsUtils.get(mActivity,ExtraKeys.spName,ExtraKeys.cookie,"");
        if (TextUtils.isEmpty(cookie)){
            return;
        }

        addDisposable(mStatisticsPracticeProxy.getTabList(classno,level_id,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<StatisticsPracticeBean>>() {
                    @Override
                    public void accept(@NonNull Response<StatisticsPracticeBean> statisticsPracticeBeanResponse) throws Exception {
                        StatisticsPracticeBean statisticsPracticeBean = statisticsPracticeBeanResponse.body();
                        // Only flags 0, 1 and 2 are handled; any other value drops the reply
                        // without a message.
                        switch (statisticsPracticeBean.getLoginFlag()){
                            case 0:
                                //登录状态正常
                                List<StatisticsPracticeBean.DataBean.LevelListBean> level_list = statisticsPracticeBean.getData().getLevel_list();
                                if (level_list!=null){
                                    view.showTabList(level_list);
                                }
                                break;
                            case 1:
                                //重复登录
                                Toast.makeText(mActivity, R.string.clash_str, Toast.LENGTH_LONG).show();
                                // After the clash message the activity is handed to
                                // AppUtils.restartToLogin.
                                AppUtils.restartToLogin(mActivity);
                                break;
                            // Flag 2 shows the timeout message and, like flag 1, returns to login.
                            case 2:
                                Toast.makeText(mActivity, R.string.overtime_str, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(mActivity);
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // As in loadPaperList, any error ends in the network error toast.
                        Toast.makeText(mActivity, mActivity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                }));
    }
}
