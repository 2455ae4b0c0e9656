/*
 * Loads the ranked answer records for one class and paper and hands them to the attached view.
 * loadHonorList checks connectivity and a stored cookie first. It then runs the request on the IO
 * scheduler and handles the reply on the Android main thread. The early returns and both consumers
 * each call hideLoading.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.honorlist;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.HonorBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class HonorListPresenter extends BasePresenter<HonorListView> {

    private HonorListService service;
    private Activity activity;

    public HonorListPresenter(Activity activity, HonorListService service) {
        this.activity = activity;
        this.service = service;
    }

    public void loadHonorList(String classNo, String paperId) {

        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getString(2131558459), Toast.LENGTH_LONG).show();
            view.hideLoading();
            return;
        }
        // An empty string is the default when no cookie is stored, and an empty cookie ends the
        // call without any request.
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            view.hideLoading();
            return;
        }

        // The subscription is handed to addDisposable. Both consumers run on the main thread,
        // where the view calls are made.
        addDisposable(service.requestHonorList(classNo, paperId, cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<HonorBean>>() {
                    @Override
                    public void accept(Response<HonorBean> responseBeanResponse) throws Exception {
                        HonorBean honorBean = responseBeanResponse.body();
                        // loginFlag picks the outcome. 0 shows the records when the list is
                        // present. 1 and 2 each show a different message and restart to login. Any
                        // other value only hides loading.
                        switch (honorBean.getLoginFlag()) {
                            case 0:
                                if (honorBean.getAnswer_record() != null) {
                                    //告诉view层去加载数据
                                    view.showAnswerRecords(honorBean.getAnswer_record());
                                }
                                break;
                            case 1:
                                Toast.makeText(activity, 2131558434, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, 2131558461, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            default:
                                break;
                        }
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
}
