/*
 * Drives the error-book screen. loadErrorBook checks the network and the stored login cookie,
 * fetches data for the current level and filter off the main thread, and then tells the view which
 * list, tabs, empty tips or login outcome to show. onLevelSelected and onConditionSelected each
 * change one of the two query values and reload, and showConditionFilter offers the three filter
 * names. Level tabs are rebuilt only from a response for level 1 with filter 0, and
 * onLevelSelected indexes the level list those responses store, so such a load must finish first.
 */
package com.misalia.czmath.student.main.errorbook;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.ErrorBookBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ErrorBookPresenter extends BasePresenter<ErrorBookView> {

    /**
     * Starts at 1, and conditionType at 0, so a first load made before any selection fills the
     * level tabs.
     */
    private int levelId = 1;
    private int conditionType;

    private ErrorBookDataSource model;
    private List<ErrorBookBean.LevelListBean> levelList;
    /**
     * Positions match the condition values sent to the server: 0 all, 1 mastered, 2 not reviewed.
     */
    private String[] conditionNames = {"全部", "已会", "未复习"};
    private Activity activity;

    public ErrorBookPresenter(Activity activity, ErrorBookDataSource model) {
        this.activity = activity;
        this.model = model;
    }

    public void onLevelSelected(int index) {
        // Maps a tab position to the server's level id; index must lie within the stored
        // levelList.
        levelId = levelList.get(index).getLevel_id();
        loadErrorBook();
    }

    public void loadErrorBook() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.network_no_connect), Toast.LENGTH_LONG).show();
            return;
        }

        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        // With no stored cookie nothing is requested and the loading indicator is never shown.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }

        view.showLoading();
        addDisposable(model.fetchErrorBook(levelId, conditionType, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ErrorBookBean>>() {
                    @Override
                    public void accept(Response<ErrorBookBean> response) throws Exception {
                        ErrorBookBean bean = response.body();
                        int loginFlag = bean.getLoginFlag();
                        // loginFlag 0 means the data is usable; 1 and 2 show a tip and send the
                        // user back to login; any other value shows nothing but still hides
                        // loading.
                        if (loginFlag == 0) {
                            List<ErrorBookBean.KnowledgeListBean> knowledgeList = bean.getKnowledgeList();
                            if (levelId == 1 && conditionType == 0) {
                                levelList = bean.getLevelList();
                                List<String> levelNames = new ArrayList<>();
                                for (ErrorBookBean.LevelListBean levelBean : levelList) {
                                    levelNames.add(levelBean.getLevel_name());
                                }
                                view.showLevelTabs(levelNames);
                            }

                            if (!knowledgeList.isEmpty()) {
                                view.hideErrorView();
                                view.hideEmptyView();
                                view.showContent();
                                view.showErrorBookList(knowledgeList, conditionType);
                            } else {
                                view.showEmptyView();
                                // An empty result under filter 0 or 1 keeps content visible with
                                // the no-mastered tip; under filter 2 the empty view is hidden
                                // again and the no-unmastered tip is shown instead.
                                if (conditionType == 0 || conditionType == 1) {
                                    view.showContent();
                                    view.showNoMasteredTip();
                                } else if (conditionType == 2) {
                                    view.hideEmptyView();
                                    view.showNoUnmasteredTip();
                                }
                            }
                        } else if (loginFlag == 1) {
                            Toast.makeText(activity, R.string.repeat_login_tip, Toast.LENGTH_LONG).show();
                            AppUtils.restartToLogin(activity);
                        } else if (loginFlag == 2) {
                            Toast.makeText(activity, R.string.account_disable, Toast.LENGTH_LONG).show();
                            AppUtils.restartToLogin(activity);
                        }
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                    }
                }));
    }

    public void onConditionSelected(int position) {
        conditionType = position;
        loadErrorBook();
    }

    public void showConditionFilter() {
        view.showConditionOptions(Arrays.asList(conditionNames));
    }
}
