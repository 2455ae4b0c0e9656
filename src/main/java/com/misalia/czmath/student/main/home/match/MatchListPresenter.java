/*
 * Loads competition and level data for a MatchListView. Each load checks connectivity and reads
 * the session cookie from shared preferences. It then subscribes to the repository request on an
 * IO thread and handles the result on the main thread. Each subscription goes through
 * addDisposable so the base presenter can release it, and results reach the view set by
 * attachView. A login flag in the response decides between updating the list and returning to the
 * login screen.
 */
package com.misalia.czmath.student.main.home.match;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class MatchListPresenter extends BasePresenter<MatchListView> {

    private MatchRepository repository ;

    private Activity activity;

    public MatchListPresenter(Activity activity,MatchRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    /**
     * With no network it shows a long toast and stops. With an empty cookie it returns silently
     * and sends no request.
     */
    public void loadCompetitions(int levelId){
        if(!NetworkUtils.isNetworkAvailable(activity)){
            Toast.makeText(activity,activity.getString(R.string.net_no_avaliable),Toast.LENGTH_LONG).show();
            return;
        }

        // The stored preference value is cast to String. The empty default makes a missing cookie
        // fall into the empty check below.
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName,ExtraKeys.cookie,"");
        if(TextUtils.isEmpty(cookie)){
            return;
        }

        addDisposable(repository.fetchCompetitions(levelId,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MatchBean>>() {
                    @Override
                    public void accept(Response<MatchBean> response) throws Exception {
                        MatchBean data = response.body();
                        int loginFlag = data.getLoginFlag();
                        // Any flag other than 0, 1 or 2 matches no case, so the view is left
                        // unchanged.
                        switch (loginFlag){
                            case 0: //登陆状态正常
                                List<MatchBean.CompetitionListBean> competitionList = data.getCompetition_list();
                                // A null list leaves the view showing its previous items.
                                if(competitionList != null){
                                    view.showCompetitionList(competitionList);
                                }
                                break;
                            // Flags 1 and 2 both show a tip and then restart the app at the login
                            // screen. They differ only in the message shown.
                            case 1: //你还没有登陆
                                Toast.makeText(activity, R.string.tip_nologin, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:  //你的账号在别处登陆
                                Toast.makeText(activity, R.string.tip_logoutfromremote, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request ends here with a network error toast. An exception
                        // thrown by the success handler above is also routed here, and the stream
                        // then finishes.
                        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                }));
    }


    /**
     * Sends the same competition request and passes its level list to showLevelList without
     * reading the login flag. The argument is sent as the level id.
     */
    public void loadLevels(int levelId){
        if(!NetworkUtils.isNetworkAvailable(activity)){
            Toast.makeText(activity,activity.getString(R.string.net_no_avaliable),Toast.LENGTH_LONG).show();
            return;
        }
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName,ExtraKeys.cookie,"");
        if(TextUtils.isEmpty(cookie)){
            return;
        }

        addDisposable(repository.fetchCompetitions(levelId,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MatchBean>>() {
                    @Override
                    public void accept(Response<MatchBean> response) throws Exception {
                        MatchBean data = response.body();


                        List<MatchBean.LevelListBean> levelList = data.getLevel_list();


                        view.showLevelList(levelList);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                }));
    }
}
