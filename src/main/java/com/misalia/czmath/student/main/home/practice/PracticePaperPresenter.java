/*
 * Fetches practice-home data for a level and pushes it to the attached view. Each load checks
 * connectivity and reads the stored session cookie. It then subscribes to the proxy's Observable
 * on the io scheduler and handles the result on the main thread. Each subscription is handed to
 * the base presenter through addDisposable. loadPaperList also reads a login flag from the body
 * and sends the user back to login when that flag reports a clash or a timeout.
 */
package com.misalia.czmath.student.main.home.practice;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class PracticePaperPresenter extends BasePresenter<PracticePaperView> {

    private Activity mActivity;
    private PracticePaperProxy mPracticePaperProxy;

    public PracticePaperPresenter(Activity mActivity, PracticePaperProxy mPracticePaperProxy){
        this.mActivity = mActivity;
        this.mPracticePaperProxy = mPracticePaperProxy;
    }

    public void loadTabList(String level_id){
        // With no connection only a toast is shown: no request is made and the view receives
        // nothing.
        if (!NetworkUtils.isNetworkAvailable(mActivity)){
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        }else {
            // Reads the saved cookie with an empty-string default. With no cookie the request is
            // skipped silently, without any toast.
            String cookie = (String) PrefsUtils.get(mActivity, ExtraKeys.spName, ExtraKeys.cookie, "");
            if (!TextUtils.isEmpty(cookie)) {
                // Network work runs on the io scheduler, and the consumers run on the main thread
                // because they touch the view and show toasts.
                Disposable disposable = mPracticePaperProxy.loadTabList(level_id,cookie)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<PracticePaperBean>>() {
                            @Override
                            public void accept(@NonNull Response<PracticePaperBean> practicePaperBeanResponse) throws Exception {
                                PracticePaperBean mPracticePaperBean = practicePaperBeanResponse.body();
                                // Passes the level list from the body straight to the view. Unlike
                                // loadPaperList, this handler does not look at the login flag.
                                view.showTabList(mPracticePaperBean.getData().getLevel_list());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Any error reaches this consumer, including an exception thrown
                                // inside the success consumer, and shows the same generic
                                // network-error toast.
                                Toast.makeText(mActivity, R.string.network_error, Toast.LENGTH_LONG).show();
                            }
                        });
                // Hands the subscription to the base presenter so its lifetime is managed there
                // rather than in this method.
                addDisposable(disposable);
            }
        }
    }

    /**
     * Hits the same endpoint as loadTabList, but the handler branches on the login flag and sends
     * the proportion and the knowledge points to the view.
     */
    public void loadPaperList(String level_id){
        if (!NetworkUtils.isNetworkAvailable(mActivity)){
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        }else {
            String cookie = (String) PrefsUtils.get(mActivity, ExtraKeys.spName, ExtraKeys.cookie, "");
            if (!TextUtils.isEmpty(cookie)) {
                Disposable disposable = mPracticePaperProxy.loadPaperList(level_id,cookie)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<PracticePaperBean>>() {
                            @Override
                            public void accept(@NonNull Response<PracticePaperBean> practicePaperBeanResponse) throws Exception {
                                PracticePaperBean mPracticePaperBean = practicePaperBeanResponse.body();
                                // Flag 0 shows the data, and 1 and 2 each toast their own message
                                // and restart to login. Any other value does nothing.
                                switch (mPracticePaperBean.getLoginFlag()){
                                    case 0:
                                        // The proportion and the list are shown only when the
                                        // knowledge-point list is non-null. An empty list still
                                        // reaches the view.
                                        if (mPracticePaperBean.getData().getKnowledgePointList() != null){
                                            view.showKnowProportion(mPracticePaperBean.getData().getProportion());
                                            // level_id from the outer call is captured by the
                                            // consumer and passed back together with the list.
                                            view.showPaperList(mPracticePaperBean.getData().getKnowledgePointList(), level_id);
                                        }
                                        break;
                                    case 1:
                                        Toast.makeText(mActivity, R.string.clash_str, Toast.LENGTH_LONG).show();
                                        AppUtils.restartToLogin(mActivity);
                                        break;
                                    case 2:
                                        Toast.makeText(mActivity, R.string.overtime_str, Toast.LENGTH_LONG).show();
                                        AppUtils.restartToLogin(mActivity);
                                        break;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                Toast.makeText(mActivity, R.string.network_error, Toast.LENGTH_LONG).show();
                            }
                        });
                addDisposable(disposable);
            }
        }
    }
}
