/*
 * Loads practice results for a class and knowledge point and pushes them to a PracticeDetailView.
 * loadPracticeDetail checks the network and the stored cookie, shows loading, fetches through the
 * repository on an IO thread and handles the response on the main thread. A login flag in the body
 * selects between showing data and sending the user back to login. The activity passed in is used
 * for the checks, preferences, toasts and restarts, while UI updates go through view.
 */
package com.misalia.czmath.teacher.main.statistics.practice.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.PracticeDetailBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class PracticeDetailPresenter extends BasePresenter<PracticeDetailView> {
    private Activity activity;
    private PracticeDetailRepository repository;

    public PracticeDetailPresenter(Activity activity, PracticeDetailRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    /**
     * If the network or cookie check fails, it returns before showLoading, so no hideLoading is
     * needed on those paths.
     */
    public void loadPracticeDetail(String classno, String knowledge_id) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            return;
        }
        // Reads the saved cookie with an empty string as the default, so a missing preference is
        // treated the same as an empty one.
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {//如果cookie为空
            return;
        }

        // Shown only after both checks pass. Each path through the subscriber then calls
        // hideLoading, as long as handling does not throw.
        view.showLoading();
        // The request runs on an IO thread and results are delivered on the main thread, so the
        // view calls below touch widgets on the UI thread. The subscription is handed to
        // addDisposable.
        addDisposable(repository.fetchPracticeDetail(classno, knowledge_id, cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Response<PracticeDetailBean>>() {
                            @Override
                            public void accept(Response<PracticeDetailBean> response) throws Exception {
                                PracticeDetailBean practiceDetailBean = response.body();
                                // A flag of 0 shows the data. A flag of 1 (logged in elsewhere) or
                                // 2 (login expired) shows a toast and restarts to the login
                                // screen. Any other value shows nothing and only hides loading.
                                switch (practiceDetailBean.getLoginFlag()) {
                                    case 0://登陆成功  显示数据
                                        view.showNotSubmittedCount(practiceDetailBean.getData().getNot_done().getCount());//未做人数
                                        view.showNoMasterCount(practiceDetailBean.getData().getNot_mastered().getCount());//未掌握人数
                                        view.showMasteredCount(practiceDetailBean.getData().getMastered().getCount());//已掌握人数
                                        // Counts are always pushed, but a name list is pushed only
                                        // when non-null. For example, if the not-mastered count is
                                        // 3 and its list is null, the label reads "3人" and that
                                        // grid keeps its previous contents.
                                        if (practiceDetailBean.getData().getMastered().getNameList() != null) {
                                            view.showMasteredNames(practiceDetailBean.getData().getMastered().getNameList());//已掌握学生名字
                                        }
                                        if (practiceDetailBean.getData().getNot_mastered().getNameList() != null) {
                                            view.showNotMasteredNames(practiceDetailBean.getData().getNot_mastered().getNameList());//未掌握学生名字
                                        }
                                        if (practiceDetailBean.getData().getNot_done().getNameList() != null) {
                                            view.showNotDoneNames(practiceDetailBean.getData().getNot_done().getNameList());//未做学生名字
                                        }
                                        break;
                                    case 1://用户别处登陆
                                        Toast.makeText(activity, R.string.login_in_other_place, Toast.LENGTH_LONG).show();
                                        AppUtils.restartToLogin(activity);
                                        break;
                                    case 2://登陆过期
                                        Toast.makeText(activity, R.string.login_expired, Toast.LENGTH_LONG).show();
                                        AppUtils.restartToLogin(activity);
                                        break;
                                }
                                // Runs after every branch, including unknown flags, so the dialog
                                // closes even when no data is shown.
                                view.hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any request or parsing error closes the dialog and shows the
                                // same network-error toast as the offline check.
                                view.hideLoading();
                                Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                            }
                        }
                ));
    }
}
