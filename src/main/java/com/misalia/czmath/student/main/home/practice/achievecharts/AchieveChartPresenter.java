/*
 * Fetches the ranking list for a type and turns it into view updates: the top three entries go to
 * separate podium slots, the rest go to a list, and the user's own rank, stars and a refresh time
 * are shown too. The request runs on an IO thread and the result is handled on the main thread,
 * with the subscription registered through addDisposable. The loginFlag in each response decides
 * whether the data is rendered or the user is sent back to login after a toast.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.AchieveChartBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class AchieveChartPresenter extends BasePresenter<AchieveChartView> {
    private Activity activity;
    private AchieveChartModel model;

    public AchieveChartPresenter(Activity activity, AchieveChartModel model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * Returns without a request when the network is down, after a toast, or silently when no
     * cookie is stored, because the request carries the stored session cookie.
     */
    public void loadAchieveChart(String rankingType) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.string_net_error), Toast.LENGTH_LONG).show();
            return;
        }
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        addDisposable(model.requestRankingList(rankingType,cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//这里指定观察者线程
                .subscribe(new Consumer<Response<AchieveChartBean>>() {
                    @Override
                    public void accept(Response<AchieveChartBean> response) throws Exception {
                        AchieveChartBean body = response.body();
                        int loginFlag = body.getLoginFlag();
                        // loginFlag 0 renders the data, and 1 and 2 each show their own message
                        // and restart to login. Any other value leaves the screen unchanged.
                        switch (loginFlag)
                        {
                            case 0://登录正常

                                // The user's rank (mysort), stars and image are read alongside the
                                // list. Further down, mysort 0 with 0 stars counts as not ranked.
                                AchieveChartBean.DataBean data = body.getData();
                                int mysort = data.getMysort();
                                int stars = data.getMystars();
                                int myImg = data.getMyimg();
                                List<AchieveChartBean.DataBean.RankinglistBean> rankingList
                                        = data.getRankinglist();
                                AchieveChartBean.DataBean.RankinglistBean mFirstPlace = null;
                                AchieveChartBean.DataBean.RankinglistBean mSecondPlace = null;
                                AchieveChartBean.DataBean.RankinglistBean mThirdPlace = null;
                                // Podium slots are filled from the first entries, which are then
                                // removed from the list, so what remains starts at rank four.
                                // Podium slots with no entry get a placeholder whose fields are
                                // all -1 or empty.
                                if(rankingList!=null && !rankingList.isEmpty())
                                {
                                    int placeCount = rankingList.size();
                                    switch (placeCount)
                                    {
                                        // With one entry only first place is real, and second and
                                        // third get placeholders.
                                        case 1:
                                            mFirstPlace = rankingList.get(0);
                                            view.showFirst(mFirstPlace);

                                            rankingList.remove(mFirstPlace);

                                            //2,3 holder设置占位数据
                                            view.showSecond(new AchieveChartBean.DataBean.RankinglistBean("-1","",-1,-1));
                                            view.showThird(new AchieveChartBean.DataBean.RankinglistBean("-1","",-1,-1));
                                            break;
                                        case 2:
                                            mFirstPlace = rankingList.get(0);
                                            view.showFirst(mFirstPlace);
                                            mSecondPlace = rankingList.get(1);
                                            view.showSecond(mSecondPlace);

                                            rankingList.remove(mFirstPlace);
                                            rankingList.remove(mSecondPlace);
                                            view.showThird(new AchieveChartBean.DataBean.RankinglistBean("-1","",-1,-1));
                                            break;
                                        // With three or more entries the first three fill the
                                        // podium. For example, with 10 entries, 7 remain for the
                                        // list.
                                        case 3:
                                        default:
                                           mFirstPlace = rankingList.get(0);
                                           view.showFirst(mFirstPlace);
                                           mSecondPlace = rankingList.get(1);
                                           view.showSecond(mSecondPlace);
                                            mThirdPlace = rankingList.get(2);
                                            view.showThird(mThirdPlace);
                                            rankingList.remove(mFirstPlace);
                                            rankingList.remove(mSecondPlace);
                                            rankingList.remove(mThirdPlace);
                                            break;
                                    }
                                    // When the user holds a podium rank, that slot's name is
                                    // replaced with 我 and the slot is shown again, because it was
                                    // already rendered with the server's name.
                                    if (mysort == 1){
                                        mFirstPlace.setName("我");
                                        view.showFirst(mFirstPlace);
                                    }else if (mysort == 2){
                                        mSecondPlace.setName("我");
                                        view.showSecond(mSecondPlace);
                                    }else if (mysort == 3){
                                        mThirdPlace.setName("我");
                                        view.showThird(mThirdPlace);
                                    }else if (mysort > 3 && mysort<11)
                                    {
                                        // Ranks 4 to 10 map to list index mysort minus 4 because
                                        // the podium entries were removed. For example, mysort 6
                                        // marks index 2. Other ranks leave the list untouched.
                                        rankingList.get(mysort-4).setName("我");
                                    }
                                    //排行列表回显
                                    view.showRankingList(rankingList);
                                }else
                                {
                                    // For an empty or missing list, all three podium slots show
                                    // placeholders and showRankingList is not called.
                                    view.showFirst(new AchieveChartBean.DataBean.RankinglistBean("-1","",-1,-1));
                                    view.showSecond(new AchieveChartBean.DataBean.RankinglistBean("-1","",-1,-1));
                                    view.showThird(new AchieveChartBean.DataBean.RankinglistBean("-1","",-1,-1));

                                }

                                //个人排名与成绩
                                AchieveChartBean.DataBean.RankinglistBean mineBean=null;
                                // The user's entry reuses the ranking bean. Its label is 未上榜 when
                                // both rank and stars are 0, and otherwise the rank followed by 名,
                                // so mysort 12 gives 12名. The name is always 我.
                                if (mysort== 0&&stars==0)//未上榜，显示未上榜
                                {
                                    mineBean = new AchieveChartBean.DataBean.RankinglistBean("未上榜","我",myImg,stars);
                                }else//上榜就显示排名名次
                                {
                                    mineBean = new AchieveChartBean.DataBean.RankinglistBean(mysort+"名","我",myImg,stars);
                                }
                                view.showMine(mineBean);
                                //显示更新时间
                                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
                                // The time shown is the device time when the response was handled,
                                // formatted as month, day and 24-hour time, not a time sent by the
                                // server.
                                String updateTime = sdf.format(new Date());
                                view.showUpdateTime(updateTime);
                                break;
                            // Cases 1 and 2 differ only in the message string, and both then call
                            // restartToLogin.
                            case 1:
                            {
                                Toast.makeText(activity,R.string.string_logined_other
                                        ,Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                            }
                            break;

                            case 2:
                            {
                                Toast.makeText(activity,R.string.string_token_expired
                                        ,Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                            }
                            break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // RxJava sends any request error here, and also any exception thrown
                        // inside the success consumer, such as from reading the body, so both show
                        // the network error toast.
                        Toast.makeText(activity, R.string.string_net_error, Toast.LENGTH_LONG).show();
                    }
                }));

    }
}
