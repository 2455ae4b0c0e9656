/*
 * Keeps the head icon index the user picked and sends it to the server. loadIcons records the
 * index and returns the list with that index to the view on the main thread. saveHeadIcon checks
 * for a connection and a saved cookie, shows the loading dialog, posts the index with the cookie,
 * and then acts on the reply's loginFlag and code. On success it updates head_icon in the
 * application's LoginBean and redraws the header; session flags send the user back to login.
 */
package com.misalia.czmath.header;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.UpdateHeaderBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class UpdateHeaderPresenter extends BasePresenter<UpdateHeaderView> {

    private Activity activity;

    private HeaderRepository repository;

    /**
     * The index sent on save; every loadIcons call sets it, and it is 0 before the first one.
     */
    private int selectedIndex;

    public UpdateHeaderPresenter(Activity activity, HeaderRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public void loadIcons(List<Integer> icons, int selectedPosition){
        // The index is stored before the emission and read when the callback runs, so two quick
        // calls both show the later index.
        selectedIndex = selectedPosition;
        addDisposable(Observable.just(icons).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Integer>>() {
                    @Override
                    public void accept(List<Integer> integers) throws Exception {
                        view.updateSelection(integers,selectedIndex);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public void saveHeadIcon(){
        // With no connection nothing is sent and the loading dialog is never shown.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(2131558459), Toast.LENGTH_LONG).show();
            return;
        }
        // This is the name=value cookie saved at login; an empty value counts as no session, so
        // the user is sent back to login.
        final String cookie = (String)PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            AppUtils.restartToLogin(activity);
            return;
        }
        // Shown before the request; both reply handlers hide it again.
        view.showLoading();
        addDisposable(repository.saveHeadIcon(selectedIndex,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<UpdateHeaderBean>>() {
                    @Override
                    public void accept(Response<UpdateHeaderBean> updateHeaderBeanResponse) throws Exception {
                        UpdateHeaderBean bean = updateHeaderBeanResponse.body();
                        // loginFlag 0 means the session was accepted and code 1 means the icon was
                        // saved; flags 1 and 2 show a message and send the user back to login, and
                        // any other flag or code only closes the dialog.
                        switch (bean.getLoginFlag()){
                            case 0:
                                if(bean.getCode()==1) {
                                    Toast.makeText(activity,"保存成功",Toast.LENGTH_SHORT).show();
                                    // This is set before showHeadIcon, which draws from a
                                    // LoginBean's head_icon; for example, picking the sixth cell
                                    // stores 5.
                                    BasicApplication.getInstance().getLoginBean().setHead_icon(selectedIndex);
                                    view.showHeadIcon();
                                }
                                break;
                            case 1:
                                Toast.makeText(activity, 2131558434,Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity,2131558461,Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On an error head_icon and the header picture stay as they were, while
                        // the picked index is kept, so Save can be tapped again.
                        view.hideLoading();
                        Toast.makeText(activity,"保存失败",Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
