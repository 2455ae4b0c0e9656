/*
 * Loads the honor chart for a paper and reports it to the attached view. loadHonorCharts first
 * checks the network and the stored cookie. It then subscribes to the model's request on an IO
 * thread and gets results on the main thread, keeping the subscription through addDisposable. The
 * reply's login flag decides between going back to login and passing the records to showRecords.
 * Each path shown, errors included, ends with hideLoading.
 */
package com.misalia.czmath.student.main.home.match.answerresult.thecharts;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.HonorChartsBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class HonorChartsPresenter extends BasePresenter<HonorChartsView> {
    /**
     * Used for the network check, the preference lookup, the toasts and the login restart.
     */
    private Activity activity;
    private HonorChartsModel model;

    public HonorChartsPresenter(Activity activity, HonorChartsModel model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * Returns without a request when offline (after a toast) or when no cookie is stored. In those
     * cases hideLoading is called at once.
     */
    public void loadHonorCharts(String paper_id){
        if (!NetworkUtils.isNetworkAvailable(activity)){
            Toast.makeText(activity,activity.getString(2131558459),Toast.LENGTH_LONG).show();
            view.hideLoading();
            return;
        }
        // The default is the empty string, so a missing preference takes the branch below and no
        // request is made.
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName,ExtraKeys.cookie,"");
        if (TextUtils.isEmpty(cookie)){
            view.hideLoading();
            return;
        }
        // subscribeOn moves the request onto the IO scheduler. observeOn brings both callbacks
        // back to the main thread, where toasts and view updates run. The disposable goes to
        // addDisposable in the base presenter.
        addDisposable(model.requestHonorCharts(paper_id,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<HonorChartsBean>>() {
                    @Override
                    public void accept(Response<HonorChartsBean> response) throws Exception {
                        HonorChartsBean honorChartsBean = response.body();
                        // Flags 1 and 2 each show a different toast and restart to login. Flag 0
                        // carries the records. Any other value just falls through to hideLoading.
                        switch (honorChartsBean.getLoginFlag()){
                            case 1:
                                Toast.makeText(activity,2131558434,Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity,2131558461,Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 0:
                                List<HonorChartsBean.AnswerRecordBean> answerRecord = honorChartsBean.getAnswer_record();
                                // A null list leaves the current rows as they are, while an empty
                                // list clears them.
                                if (answerRecord !=null)
                                    view.showRecords(answerRecord);
                                break;

                        }
                        view.hideLoading();






                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors only call hideLoading, and nothing is shown to the user.
                        view.hideLoading();
                    }
                }));


    }

}
