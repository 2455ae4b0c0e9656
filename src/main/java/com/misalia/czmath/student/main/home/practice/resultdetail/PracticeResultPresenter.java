/*
 * Loads a practice result and passes it to the view. loadResults checks connectivity and the
 * stored cookie, runs the repository request on an IO thread and handles the reply on the main
 * thread. There, loginFlag decides between filling the view and sending the user back to login.
 * The subscription is registered through addDisposable from the base presenter.
 */
package com.misalia.czmath.student.main.home.practice.resultdetail;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.PracticeResultBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public class PracticeResultPresenter extends BasePresenter<PracticeResultView>{
    private Activity activity;
    private PracticeResultRepository repository;

    public PracticeResultPresenter(Activity activity, PracticeResultRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public void loadResults(String knowledge_id) {
        if (NetworkUtils.isNetworkAvailable(activity)) {

            // The default is empty, so with no saved cookie the method returns without making a
            // request or showing any message.
            String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
            if (TextUtils.isEmpty(cookie)){
                return;
            }

            addDisposable(repository.fetchResult(knowledge_id,cookie)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<PracticeResultBean>>() {
                        @Override
                        public void accept(Response<PracticeResultBean> response) throws Exception {
                            PracticeResultBean body = response.body();
                            if (body == null) {
                                // An error status has no body: the failure below.
                                throw new HttpException(response);
                            }
                            // Flag 0 fills the view in the order score, mastery status, result
                            // list; flags 1 and 2 each show their own message and restart to
                            // login; any other flag does nothing.
                            switch (body.getLoginFlag()){
                                case 0:
                                    view.showScore(body.getData().getStars());
                                    view.showMasterState(body.getData().getStatus());
                                    view.showResults(body.getData().getResultList());
                                    break;

                                case 1:
                                    Toast.makeText(activity, R.string.repeat_to_login, Toast.LENGTH_LONG).show();
                                    AppUtils.restartToLogin(activity);
                                    break;
                                case 2:
                                    Toast.makeText(activity,R.string.no_permission,Toast.LENGTH_LONG).show();
                                    AppUtils.restartToLogin(activity);
                                    break;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Runs for network failures and also for anything thrown in the
                            // success consumer, such as the HttpException above or a missing data
                            // object, because RxJava routes those exceptions here.
                            Toast.makeText(activity, R.string.string_net_error, Toast.LENGTH_LONG).show();
                        }
                    }));

        } else {
            Toast.makeText(activity, activity.getString(R.string.network_unavailable), Toast.LENGTH_LONG).show();
        }
    }
}
