/*
 * Drives the home screen: it loads competitions and practice papers from a HomeApi and pushes the
 * results into a HomeView. Both loaders first check connectivity and the stored cookie, then
 * subscribe on the io scheduler and deliver results on the main thread, registering each
 * subscription through addDisposable. The server's loginFlag chooses what happens: 0 shows the
 * data, while 1 and 2 show a message and restart to login. levelId, status and state hold the last
 * chosen filters, so the overloads and selectLevel set a field and then reuse the no-argument
 * loaders. The view must be attached first, because every path calls it.
 */
package com.misalia.czmath.student.main.home;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class HomePresenter extends BasePresenter<HomeView> {

    private HomeApi api;
    private Activity activity;

    /**
     * Status tab titles in order: all, in progress, completed, not completed. init passes them to
     * the view.
     */
    private String[] statusTitles = {"全部", "进行中", "已完成", "未完成"};

    /**
     * Filled only from a level-1 paper response. selectLevel indexes into it, so that response
     * must arrive before a level is selected.
     */
    private List<PracticePaperBean.DataBean.LevelListBean> levelList;

    /**
     * Starts at 1, which is the only level whose response rebuilds the level tabs.
     */
    private int levelId = 1;
    /**
     * Stays 0 until loadPapers(int) sets it.
     */
    private int status;
    /**
     * Stays 0 until loadCompetitions(int) sets it.
     */
    private int state;

    public HomePresenter(Activity activity, HomeApi api) {
        this.activity = activity;
        this.api = api;
    }

    /**
     * 选择相应的参加级别
     * @param position 选择
     */
    public void selectLevel(int position) {
        // position is a tab index, which is mapped here to the server's level id.
        levelId = levelList.get(position).getLevel_id();
        view.showLoading();
        loadPapers();
    }

    /**
     * 加载大赛试卷
     */
    public void loadCompetitions() {
        // With no network connection, a toast is shown and the loading indicator is closed; no
        // request is made.
        if(!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getString(R.string.msg_error_net), Toast.LENGTH_LONG).show();
            view.dismissLoading();
            return;
        }

        // 获取cookie
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        // With no stored cookie nothing is requested; only the loading dialog is dismissed.
        if(TextUtils.isEmpty(cookie)) {view.dismissLoading(); return;}
        // 网络连接、cookie都OK
        this.addDisposable(api.fetchCompetitions(state, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MatchBean>>() {
                    @Override
                    public void accept(Response<MatchBean> response) throws Exception {
                        MatchBean matchBean = response.body();
                        int loginFlag = matchBean.getLoginFlag();
                        // loginFlag 0 shows the list or the empty state. 1 and 2 show a cookie or
                        // server error toast and restart to login. Any other value only closes the
                        // loading indicator.
                        switch (loginFlag) {
                            case 0:
                                List<MatchBean.CompetitionListBean> competitionList = matchBean.getCompetition_list();
                                // 有试卷
                                if(!competitionList.isEmpty()) {
                                    view.showCompetitionList(competitionList);
                                } else { // 无试卷
                                    view.showEmpty();
                                }
                                break;
                            case 1: // 刷新授权
                                Toast.makeText(activity, R.string.msg_error_cookie, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, R.string.msg_error_server, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }

                        // Runs after the switch whatever the flag was, so the loading indicator
                        // always closes on a response.
                        view.dismissLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error from the stream only closes the loading indicator; no message
                        // is shown.
                        view.dismissLoading();
                    }
                }));
    }

    /**
     * 加载大赛试卷(loading)
     */
    public void loadCompetitions(int state) {
        // Shows loading before storing the filter. Every exit of the no-argument loader, including
        // a failed network check, a missing cookie, a response and an error, dismisses it again.
        view.showLoading();
        this.state = state;
        this.loadCompetitions();
    }

    /**
     * 加载练习试卷
     */
    public void loadPapers() {
        if(!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getString(R.string.msg_error_net), Toast.LENGTH_LONG).show();
            view.dismissLoading();
            return;
        }

        // 获取cookie
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        // Same guard as for competitions: without a cookie, no request is made.
        if(TextUtils.isEmpty(cookie)) {view.dismissLoading(); return;}
        // 网络连接、cookie都OK
        this.addDisposable(api.fetchPapers(levelId, status, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<PracticePaperBean>>() {
                    @Override
                    public void accept(Response<PracticePaperBean> practiceResponse) throws Exception {
                        PracticePaperBean body = practiceResponse.body();
                        int loginFlag = body.getLoginFlag();
                        switch (loginFlag) {
                            case 0:
                                PracticePaperBean.DataBean data = body.getData();
                                // 设置统计信息
                                view.showProportion("知识点掌握" + data.getProportion() + "  已观看视频" + data.getVideoProportion());
                                List<PracticePaperBean.DataBean.KnowledgePointListBean> knowledgePointList = data.getKnowledgePointList();
                                view.showKnowledgePoints(knowledgePointList, levelId);
                                // 级别为1时加载级别选项卡
                                if(levelId == 1) {
                                    levelList = data.getLevel_list();
                                    List<String> levelTitles = new ArrayList<>();
                                    for(PracticePaperBean.DataBean.LevelListBean levelBean : levelList) {
                                        levelTitles.add(levelBean.getLevel_name());
                                    }
                                    view.showLevelTitles(levelTitles);
                                }
                                break;
                            case 1: // 刷新授权
                                Toast.makeText(activity, R.string.msg_error_cookie, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, R.string.msg_error_server, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }

                        view.dismissLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dismissLoading();
                    }
                }));
    }

    /**
     * 加载试卷
     */
    public void loadPapers(int status) {
        // Stores the status filter without showing loading; levelId keeps its last selected value.
        this.status = status;
        this.loadPapers();
    }

    /**
     * Shows the four status tabs, then loads competitions with the current state, which is 0
     * unless set, without calling showLoading first.
     */
    public void init() {
        view.showStatusTabs(Arrays.asList(statusTitles));
        this.loadCompetitions();
    }
}
