/*
 * Validates and submits the feedback form. It checks connectivity, shows progress, reads the
 * description and contact from ProposeView, adds device and app details and the stored cookie, and
 * sends everything through ProposeDataSource on an IO thread. The reply is handled on the main
 * thread, where loginFlag and code decide between showing success, returning to login, or leaving
 * the form as it is.
 */
package com.misalia.czmath.propose;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.ProposeBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProposePresenter extends BasePresenter<ProposeView> {

    private Activity activity;
    private ProposeDataSource repository;
    private String TAG = "ProposePersenter";


    public ProposePresenter(Activity activity, ProposeDataSource repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public void submitProposal(ArrayList<String> paths) {
        // Without a network, only a toast is shown and the view is untouched, so no progress
        // dialog needs closing.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getString(R.string.NetworkUtils_tip), Toast.LENGTH_LONG).show();
            return;
        }
        view.showProgress();
        final List<File> files = new ArrayList<>();
        if (!paths.isEmpty()) {
            for (String path :
                    paths) {
                files.add(new File(path));
            }
        }
        String question = view.getDescription();
        // Progress is already showing at this point, so it must be dismissed before returning on
        // an empty description. Text made only of spaces passes this check.
        if (TextUtils.isEmpty(question)){
            view.dismissProgress();
            Toast.makeText(activity,"问题意见不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        String contact = view.getContact();
        String model = AppUtils.getModel();
        String osVersion = AppUtils.getOsVersion();
        String versionName = AppUtils.getVersionName(activity);
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");

        // The subscription is handed to addDisposable. The request runs on Schedulers.io, while
        // both callbacks run on the main thread so they can change views and show toasts.
        addDisposable(repository.submitProposal(cookie, files, question, contact, model, osVersion, versionName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProposeBean>() {
                    @Override
                    public void accept(ProposeBean proposeBean) throws Exception {
                        view.dismissProgress();
                        // Flag 0 with code "1" counts as success. Flag 0 with any other code, or a
                        // flag other than 0, 1 or 2, only closes the dialog and leaves the form
                        // open.
                        switch (proposeBean.getLoginFlag()) {
                            case 0:
                                if ("1".equals(proposeBean.getCode())) {
                                    view.showSuccess();
                                    view.hideTable();
                                    //删除提交成功的图片
                                    for (File file :
                                            files) {
                                        file.delete();
                                        Log.e(TAG, "删除成功");
                                    }
                                }
                                return;
                            // Flags 1 and 2 differ only in the toast text; both send the app back
                            // to the login screen.
                            case 1:
                                Toast.makeText(activity, R.string.toast_account_online, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                return;
                            case 2:
                                Toast.makeText(activity, R.string.toast_account_outtime, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                return;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error emitted by the request closes the dialog and keeps the form
                        // and its photos for another attempt.
                        view.dismissProgress();
                        Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "提交失败", throwable);
                    }
                }));
    }
}
