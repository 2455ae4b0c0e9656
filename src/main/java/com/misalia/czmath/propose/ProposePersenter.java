/*
 * Runs the feedback submission. It checks connectivity, then collects the description, contact,
 * device model, OS version, app version name and saved cookie, and hands them with the picked
 * photo files to the ProposeProxy. The request runs on the io scheduler and its result is handled
 * on the main thread, where the progress indicator is dismissed on every outcome once shown. The
 * returned loginFlag decides between reporting success and sending the user back to login, and the
 * subscription is registered through addDisposable from BasePresenter.
 */
package com.misalia.czmath.propose;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.ProposeBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.framwork.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProposePersenter extends BasePresenter<ProposeView> {
    /**
     * Serves as the Context for toasts, the network check and preferences, and as the target of
     * restartToLogin.
     */
    private Activity mActivity;
    private String TAG = "ProposePersenter";
    private SharedPreferences sp;
    private ProposeProxy mProposeProxy;

    public ProposePersenter(Activity mActivity, ProposeProxy proposeProxy) {
        this.mActivity = mActivity;
        this.mProposeProxy = proposeProxy;
    }

    /**
     * mPhotoList holds local file paths of the chosen photos and may be empty, in which case the
     * proxy sends a plain form without files.
     */
    public void subPropose(final ArrayList<String> mPhotoList) {
        // Without a network nothing is sent and the progress indicator is never shown.
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            //提示无网络
            Toast.makeText(mActivity, mActivity.getString(R.string.nonet_warning), Toast.LENGTH_LONG).show();
        } else {
            // Progress is shown before the description check, so the empty-description branch
            // below has to dismiss it again.
            view.showProgress();

            final List<File> imgFileList = new ArrayList<>();

            // Each path becomes a File, and the same list is used after a success to delete those
            // files.
            if (!mPhotoList.isEmpty()) {
                for (String localPath : mPhotoList) {
                    File file = new File(localPath);
                    imgFileList.add(file);
                }
            }

            String describe = view.getDescription();
            // The description is required; the contact may be empty and is passed on as is.
            if (TextUtils.isEmpty(describe)) {
                view.dismissProgress();
                Toast.makeText(mActivity, "问题意见不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String contact = view.getContact();

                String model = AppUtils.getModel();
                String version = AppUtils.getOsVersion();
                String versionName = AppUtils.getVersionName(mActivity);

                // An empty string is passed as the default for when no cookie is stored, and the
                // request is sent either way.
                String COOKIE = (String) PrefsUtils.get(mActivity, ExtraKeys.spName, ExtraKeys.cookie, "");

                addDisposable(mProposeProxy.subPropose(COOKIE, imgFileList,describe,contact,model,version,versionName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<ProposeBean>() {
                                    @Override
                                    public void accept(@NonNull ProposeBean proposeBean) throws Exception {
                                        view.dismissProgress();

                                        // Flag 0 is the only case that looks at the result code;
                                        // flags 1 and 2 both show a message and return the user to
                                        // login, differing only in the text; any other value does
                                        // nothing beyond dismissing progress.
                                        switch (proposeBean.getLoginFlag()) {
                                            case 0:
                                                // Success needs code "1"; any other code with flag 0
                                                // shows no message at all.
                                                if ("1".equals(proposeBean.getCode())) {
                                                    view.showSuccess();
                                                    view.hideTable();
                                                    // Local copies of the uploaded photos are removed
                                                    // only after a confirmed success, and the log line
                                                    // is written whether or not delete returned true.
                                                    for (File imgPath : imgFileList) {
                                                        imgPath.delete();
                                                        Log.e(TAG, "删除成功");
                                                    }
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
                                            default:
                                                break;
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        view.dismissProgress();
                                        Toast.makeText(mActivity, "提交失败", Toast.LENGTH_SHORT).show();
                                        Log.e(TAG, "提交失败", throwable);
                                    }
                                }
                        )
                );
            }

        }
    }
}
