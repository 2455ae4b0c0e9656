/*
 * Loads the class, level, type and statistics data for a teacher's statistics screen and pushes it
 * to a StatisticsView. init splits the logged-in user's class codes and names, shows the names,
 * and requests match statistics for the first class at level 1; that first response fills the
 * level and type options as well as the competition list. After that, setMode, selectClass,
 * selectType and selectLevel update the shared selection fields and call loadData, which sends
 * either a match or a practice request. init has to finish first, because selectLevel and
 * selectType index into lists that only its response fills. Each request stops early when there is
 * no network or no stored cookie, and the view calls run on the main thread.
 */
package com.misalia.czmath.teacher.main.statistics;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.StatisticsMatchBean;
import com.misalia.czmath.beans.StatisticsPracticeBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class StatisticsPresenter extends BasePresenter<StatisticsView> {
    private Activity activity;
    private StatisticsRepository repository;

    /**
     * Class numbers and class names are paired by index and filled once in init from the
     * ';'-separated login values; selectClass turns a position in the name list shown to the view
     * into the matching class number.
     */
    private List<String> classNos = new ArrayList<>();
    private List<String> classNames = new ArrayList<>();
    /**
     * The selected class number, sent with every request and passed to the view along with the
     * results; init sets it to the first class.
     */
    private String classNo;
    /**
     * Level and type options come only from the response fetched in init, so both lists are empty
     * until that response arrives.
     */
    private List<StatisticsMatchBean.LevelListBean> levelList = new ArrayList<>();
    private List<StatisticsMatchBean.TypeListBean> typeList = new ArrayList<>();
    /**
     * Type filter for match requests; null means no filter, and it stays null until a type other
     * than position 0 is chosen.
     */
    private String typeId;
    /**
     * Level id sent with both kinds of request; init starts it at 1.
     */
    private int levelId;
    /**
     * 0 loads match statistics and 1 loads practice statistics; as an int field it starts at 0.
     */
    private int mode;

    public StatisticsPresenter(Activity activity, StatisticsRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    /**
     * Builds the class lists and makes the first match request; unlike later loads, this response
     * also fills the level and type options.
     */
    public void init() {
        String userCode = BasicApplication.getInstance().getLoginBean().getUserInfo().getClassNo();
        String userName = BasicApplication.getInstance().getLoginBean().getUserInfo().getClassName();

        // Each value falls back to the other, so a user who has only codes or only names still
        // gets two lists of the same length.
        if (TextUtils.isEmpty(userName)) {
            userName = userCode;
        }
        if (TextUtils.isEmpty(userCode)) {
            userCode = userName;
        }

        // For example, "C1;C2" gives ["C1", "C2"]; String.split drops trailing empty pieces, so
        // "C1;C2;" gives the same two entries.
        String[] codes = userCode.split(";");
        String[] names = userName.split(";");
        classNos.addAll(Arrays.asList(codes));
        classNames.addAll(Arrays.asList(names));

        // Names are shown before the network and cookie checks, so the class selector fills in
        // even when no request is made.
        view.showClassNames(classNames);

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.net_unavailable), Toast.LENGTH_LONG).show();
            return;
        }
        // The session cookie is read from preferences with an empty default; without one, init
        // returns before showing the loading indicator.
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        // The initial selection is the first class and level 1; typeId is still null, so the
        // request is not limited to any type.
        classNo = classNos.get(0);
        levelId = 1;

        view.showLoading();
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // view calls below happen on the UI thread; addDisposable hands the subscription to the
        // base presenter.
        addDisposable(repository.getMatchStatistics(classNo, levelId, null, cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<StatisticsMatchBean>>() {
                    @Override
                    public void accept(Response<StatisticsMatchBean> statisticsMatchBeanResponse) throws Exception {
                        StatisticsMatchBean responseBean = statisticsMatchBeanResponse.body();
                        // The list is cleared before adding, so levelList holds exactly this
                        // response's levels.
                        levelList.clear();

                        levelList.addAll(responseBean.getLevel_list());

                        // Labels are built in levelList order, so a position the view reports back
                        // to selectLevel points to the same bean.
                        List<String> levels = new ArrayList<>();
                        for (StatisticsMatchBean.LevelListBean bean : levelList) {
                            levels.add(bean.getLevel_stage());
                        }

                        view.showLevels(levels);

                        typeList.clear();
                        typeList.addAll(responseBean.getType_list());

                        // The first entry stands for "all types"
                        List<String> types = new ArrayList<>();
                        types.add("全部");
                        for (StatisticsMatchBean.TypeListBean bean : typeList) {
                            types.add(bean.getName());
                        }

                        view.showTypes(types);

                        // The competition list becomes the first content for the default mode 0.
                        final List<StatisticsMatchBean.CompetitionListBean> competitionListBeans = responseBean.getCompetition_list();
                        if (competitionListBeans.isEmpty()) {
                            view.showEmptyState();
                        } else {
                            view.showMatchCompetitions(competitionListBeans, classNo);
                        }

                        view.hideLoading();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the loading indicator is hidden first and a network error
                        // toast is shown.
                        view.hideLoading();
                        Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Switching mode reloads using the current class, level and type.
     */
    public void setMode(int mode) {
        this.mode = mode;
        loadData();
    }

    public void selectClass(int position) {
        classNo = classNos.get(position);
        loadData();
    }

    /**
     * Positions count the "all types" entry first. With typeList [A, B], position 2 selects B's
     * id, and position 0 clears the filter.
     */
    public void selectType(int position) {
        // Position 0 is the "all types" entry, so no type filter is sent
        typeId = position == 0 ? null : String.valueOf(typeList.get(position - 1).getId());
        loadData();

    }

    /**
     * Positions follow the order passed to showLevels; the chosen bean's level id is stored, not
     * the position itself.
     */
    public void selectLevel(int position) {
        levelId = levelList.get(position).getLevel_id();
        loadData();
    }

    /**
     * Every selection change ends up here; the loading indicator shown here is hidden again by the
     * load methods on their early returns and when their request ends.
     */
    public void loadData() {
        view.showLoading();
        switch (mode) {
            case 0:
                loadMatchStatistics();
                break;
            case 1:
                loadPracticeStatistics();
                break;
        }
    }

    /**
     * Sends the current class, level and type; the server's loginFlag decides the outcome. 0 shows
     * the competitions or the empty state, 1 and 2 show a login message and restart to the login
     * screen, and any other value only hides the loading indicator.
     */
    public void loadMatchStatistics() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.net_unavailable), Toast.LENGTH_LONG).show();
            view.hideLoading();
            return;
        }
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        // The loading indicator was already shown by loadData, so this early return has to hide
        // it.
        if (TextUtils.isEmpty(cookie)) {
            view.hideLoading();
            return;
        }

        addDisposable(repository.getMatchStatistics(classNo, levelId, typeId, cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<StatisticsMatchBean>>() {
                    @Override
                    public void accept(Response<StatisticsMatchBean> statisticsMatchBeanResponse) throws Exception {
                        StatisticsMatchBean responseBean = statisticsMatchBeanResponse.body();
                        int loginFlag = responseBean.getLoginFlag();
                        switch (loginFlag) {
                            case 0:
                                final List<StatisticsMatchBean.CompetitionListBean> competitionListBeans = responseBean.getCompetition_list();
                                if (competitionListBeans.isEmpty()) {
                                    view.showEmptyState();
                                } else {
                                    view.showMatchCompetitions(competitionListBeans, classNo);
                                }
                                break;
                            case 1:
                                // Flags 1 and 2 differ only in the message shown; both send the
                                // user back to login.
                                Toast.makeText(activity, R.string.toast_login_repeat, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, R.string.toast_login_timeout, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                        // Runs for every flag value, including after a restart to login has
                        // started.
                        view.hideLoading();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                }));

    }

    /**
     * Practice statistics use no type filter; otherwise the flow matches loadMatchStatistics, with
     * the list read from the response's data wrapper.
     */
    public void loadPracticeStatistics() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.net_unavailable), Toast.LENGTH_LONG).show();
            view.hideLoading();
            return;
        }
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            view.hideLoading();
            return;
        }

        // Only the class and level are sent, so typeId has no effect while mode is 1.
        addDisposable(repository.getPracticeStatistics(classNo, levelId, cookie)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<StatisticsPracticeBean>>() {
                    @Override
                    public void accept(Response<StatisticsPracticeBean> statisticsPracticeBeanResponse) throws Exception {
                        StatisticsPracticeBean responseBean = statisticsPracticeBeanResponse.body();
                        int loginFlag = responseBean.getLoginFlag();
                        switch (loginFlag) {
                            case 0:
                                final List<StatisticsPracticeBean.DataBean.TestStatisticsListBean> responseBeanList = responseBean.getData().getTestStatisticsList();
                                if (responseBeanList.isEmpty()) {
                                    view.showEmptyState();
                                } else {
                                    view.showPracticeStatistics(responseBeanList, classNo);
                                }
                                break;
                            case 1:
                                Toast.makeText(activity, R.string.toast_login_repeat, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, R.string.toast_login_timeout, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                        view.hideLoading();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                }));

    }
}
