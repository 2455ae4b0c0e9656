/*
 * Loads and filters the home page paper list for HomeView. loadPapers fetches with no type filter,
 * fills the level and type lists, and stores the level. selectLevel and selectType then change
 * levelId or typeId and call refreshPapers, which fetches again with both and shows only the
 * papers. Each fetch runs on an IO thread and reports on the main thread. A fetch is skipped when
 * the device is offline or no cookie is stored, and login flag 1 or 2 restarts at login.
 */
package com.misalia.czmath.teacher.main.home;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.HomeMatchBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HomeMatchPresenter extends BasePresenter<HomeView> {
    private HomeRepository repository;
    private Activity activity;
    /**
     * Holds the level and type beans from the last successful loadPapers, so spinner positions can
     * be turned into ids. Both lists are empty before that, so loadPapers must have run before
     * selectLevel or selectType is called.
     */
    private List<HomeMatchBean.LevelListBean> levels = new ArrayList<>();
    private List<HomeMatchBean.TypeListBean> types = new ArrayList<>();
    /**
     * Null means all types. loadPapers never resets it, so a later refresh keeps the last chosen
     * type.
     */
    private String typeId;
    private int levelId;

    public HomeMatchPresenter(Activity activity, HomeRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    public void loadPapers(int levelId) {
        view.showLoading();

        // When offline, a toast is shown, the spinner is hidden and no request is made.
        if (!NetworkUtils.isConnected(activity)) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            view.hideLoading();
            return;
        }

        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        // Without a stored cookie the load ends quietly, with no request and no message.
        if (TextUtils.isEmpty(cookie)) { view.hideLoading(); return; }

        // A null typeId asks for every type.
        addDisposable(repository.fetchPapers(levelId, null, cookie)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Response<HomeMatchBean>>() {
                @Override
                public void accept(Response<HomeMatchBean> response) throws Exception {
                    HomeMatchBean homeMatchBean = response.body();
                    // Login flags 1 and 2 toast and restart at login, as in refreshPapers.
                    int state = homeMatchBean.getLoginFlag();
                    if (state == 1 || state == 2) {
                        Toast.makeText(activity, state == 1 ? R.string.account_no : R.string.account_blocking, Toast.LENGTH_LONG).show();
                        AppUtils.restartToLogin(activity);
                        view.hideLoading();
                        return;
                    }

                    // 学段
                    levels.clear();
                    levels.addAll(homeMatchBean.getLevelList());
                    List<String> levelList = new ArrayList<>();
                    for (HomeMatchBean.LevelListBean level : levels) {
                        levelList.add(level.getLevel_stage());
                    }
                    view.showLevels(levelList);

                    // 试卷类型
                    types.clear();
                    types.addAll(homeMatchBean.getType_list());
                    List<String> typeList = new ArrayList<>();
                    // Index 0 is "全部", so typeList is one longer than types, and selectType
                    // subtracts one from the position.
                    typeList.add("全部");
                    for (HomeMatchBean.TypeListBean type : types) {
                        typeList.add(type.getName());
                    }

                    view.showTypes(typeList);

                    // Stored only once a load succeeds, so refreshPapers uses the level whose data
                    // was shown.
                    HomeMatchPresenter.this.levelId = levelId;
                    // 显示试卷列表; a null paper list shows no rows.
                    if (homeMatchBean.getPaperList() != null) {
                        view.showPapers(homeMatchBean.getPaperList());
                    }
                    view.hideLoading();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any failure just hides the spinner, with no message.
                    view.hideLoading();
                }
            }));
    }

    /**
     * 刷新试卷列表，显示对应类型的试卷列表
     */
    public void refreshPapers() {
        // This method doesn't show the spinner itself; selectLevel and selectType do so before
        // calling it.
        if (!NetworkUtils.isConnected(activity)) {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
            view.hideLoading();
            return;
        }

        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) { view.hideLoading(); return; }

        addDisposable(repository.fetchPapers(levelId, typeId, cookie)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Response<HomeMatchBean>>() {
                @Override
                public void accept(Response<HomeMatchBean> response) throws Exception {
                    HomeMatchBean homeMatchBean = response.body();
                    int state = homeMatchBean.getLoginFlag();

                    // A flag other than 0, 1 or 2 changes nothing, but the spinner is still
                    // hidden.
                    switch (state) {
                        case 0:
                            if (homeMatchBean.getPaperList() != null) {
                                view.showPapers(homeMatchBean.getPaperList());
                            }
                            break;
                        case 1: // 账号不存在
                            Toast.makeText(activity, R.string.account_no, Toast.LENGTH_LONG).show();
                            AppUtils.restartToLogin(activity);
                            break;
                        case 2:
                            Toast.makeText(activity, R.string.account_blocking, Toast.LENGTH_LONG).show();
                            AppUtils.restartToLogin(activity);
                            break;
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

    public void selectLevel(int position) {
        view.showLoading();
        // The position indexes levels directly, since the level names were listed without a
        // leading entry.
        levelId = levels.get(position).getLevel_id();
        refreshPapers();
    }

    public void selectType(int position) {
        view.showLoading();
        // 选中全部
        if (position == 0) {
            typeId = null;
        } else {
            // Example: position 3 picks types.get(2), whose id is sent as a string.
            typeId = String.valueOf(types.get((position - 1)).getId());
        }
        refreshPapers();
    }
}
