/*
 * Checks for a newer app version: checkUpdate fetches the server's version string off the main
 * thread, compares it as an integer with the installed version code, and either asks the view for
 * its update dialog or shows a toast that the app is already current.
 */
package com.misalia.czmath.student.main.update;

import android.app.Activity;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.source.SourceActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UpdatePresenter extends BasePresenter<UpdateView> {
    private Activity activity;
    private VersionDataSource versionSource;

    public UpdatePresenter(Activity activity, VersionDataSource versionSource) {
        this.activity = activity;
        this.versionSource = versionSource;
    }

    public void checkUpdate() {
        // The network check and toasts use SourceActivity.instance, while the installed version
        // code is read from the activity passed in.
        if (!NetworkUtils.isNetworkAvailable(SourceActivity.instance)) {
            Toast.makeText(SourceActivity.instance, SourceActivity.instance.getString(R.string.network_no_connect), Toast.LENGTH_LONG).show();
            return;
        }

        addDisposable(versionSource.fetchVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String version) throws Exception {
                        // The body must be a plain integer version code; a non-numeric string
                        // throws here and is handled by the error consumer.
                        int newVersionCode = Integer.valueOf(version);

                        if (newVersionCode > AppUtils.getVersionCode(activity)) {
                            view.showUpdateDialog();
                        } else {
                            Toast.makeText(SourceActivity.instance, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show the same already-latest toast as an up-to-date result.
                        Toast.makeText(SourceActivity.instance, "已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
