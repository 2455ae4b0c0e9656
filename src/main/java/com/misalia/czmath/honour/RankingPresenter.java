/*
 * Loads a practice ranking for the logged-in user and splits it between the podium views, the
 * scrolling list and a row for the user's own place. loadRanking checks the network and the stored
 * cookie, records the ranking type in selectedType, then picks the teacher or student request by
 * role. Each request runs on the IO scheduler and its result is handled on the main thread. Both
 * handlers branch on the login flag: 0 renders the data through arrangeRanking, while 1 and 2 show
 * a toast and restart to login. Subscriptions go through addDisposable from the base presenter.
 */
package com.misalia.czmath.honour;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.RankingBean;
import com.misalia.czmath.beans.StudentPracticeHonourBean;
import com.misalia.czmath.beans.TeacherPracticeHonourBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class RankingPresenter extends BasePresenter<RankingView> {

    /**
     * Ranking type from the latest loadRanking call. Both load methods read it, so loadRanking has
     * to set it before they run.
     */
    private String selectedType;
    /**
     * Data source for both requests, supplied by the caller; RankingRepository is one
     * implementation.
     */
    private RankingService rankingModel;
    /**
     * Context for toasts, preference reads, the network check and the restart to login.
     */
    private Activity activity;

    public RankingPresenter(Activity activity, RankingService rankingModel) {
        this.activity = activity;
        this.rankingModel = rankingModel;
    }

    /**
     * Returns with a toast when offline, and silently when no cookie is stored, so nothing is
     * fetched before a login has saved one. roleType 32 loads teachers and 4 loads students; any
     * other value does nothing after selectedType is set.
     */
    public void loadRanking(String type, int roleType) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_LONG).show();
            return;
        }
        String cookie = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(cookie))
            return;
        selectedType = type;
        // 4: student, 32: teacher
        switch (roleType) {
            case 32:
                // Teachers get no own-place entry, so the row for it is hidden before the request
                // starts.
                view.setLayoutVisibility(View.GONE);
                loadTeacherRanking(cookie);
                break;
            case 4:
                view.setLayoutVisibility(View.VISIBLE);
                loadStudentRanking(cookie);
                break;
        }
    }

    /**
     * Requests the student ranking with selectedType and the given cookie. On flag 0 it builds an
     * extra RankingBean for the current user from the data's my* fields, labelled '我'. That bean
     * goes to arrangeRanking together with the ranking list.
     */
    public void loadStudentRanking(String cookie) {
        addDisposable(rankingModel.fetchStudentRanking(selectedType, cookie).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<StudentPracticeHonourBean>>() {
                    @Override
                    public void accept(Response<StudentPracticeHonourBean> response) throws Exception {
                        final StudentPracticeHonourBean bean = response.body();
                        // Flags 1 and 2 both show a message and restart to the login screen; any
                        // other flag leaves the view unchanged.
                        switch (bean.getLoginFlag()) {
                            case 0:
                                view.showLoading();
                                StudentPracticeHonourBean.DataBean data =
                                        bean.getData();
                                RankingBean myselfRankingBean = new RankingBean();
                                myselfRankingBean.setName("我");
                                myselfRankingBean.setImg(data.getMyimg());
                                myselfRankingBean.setSort(data.getMysort());
                                myselfRankingBean.setStars(data.getMystars());
                                List<RankingBean> studentRankingList =
                                        data.getRankinglist();
                                // arrangeRanking has to run before showRankingList because it
                                // removes the podium entries from this same list object.
                                arrangeRanking(studentRankingList, myselfRankingBean);
                                view.showRankingList(studentRankingList);
                                view.hideLoading();
                                break;
                            case 1:
                                Toast.makeText(activity, R.string.account_occupied, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, R.string.expired_login, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the request, and exceptions thrown inside the result handler,
                    // end here: the loading state is hidden and a network error toast is shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.hideLoading();
                        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Same flow as the student request, but the list comes straight from the bean. No own-place
     * entry is built for teachers.
     */
    public void loadTeacherRanking(String cookie) {
        addDisposable(rankingModel.fetchTeacherRanking(selectedType, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<TeacherPracticeHonourBean>>() {
                    @Override
                    public void accept(Response<TeacherPracticeHonourBean> response) {
                        final TeacherPracticeHonourBean bean = response.body();
                        switch (bean.getLoginFlag()) {
                            case 0:
                                view.showLoading();
                                List<RankingBean> teacherRankingList =
                                        bean.getRankinglist();
                                // A null own entry means arrangeRanking only fills the podium and
                                // trims the list.
                                arrangeRanking(teacherRankingList, null);
                                view.showRankingList(teacherRankingList);
                                view.hideLoading();
                                break;
                            case 1:
                                Toast.makeText(activity, R.string.account_occupied, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, R.string.expired_login, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.hideLoading();
                        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    // The first three entries go to the podium views and are removed from the list
    private void arrangeRanking(List<RankingBean> rankingBeans, RankingBean myselfRankingBean) {
        // Lists of one to three entries are emptied after filling the podium, and longer lists
        // lose their first three. With seven entries, places 1 to 3 go to the podium views and
        // entries four to seven stay in the list.
        int size = rankingBeans.size();
        switch (size) {
            case 0:
                break;
            case 1:
                view.showFirstPlace(rankingBeans.get(0));
                rankingBeans.clear();
                break;
            case 2:
                view.showFirstPlace(rankingBeans.get(0));
                view.showSecondPlace(rankingBeans.get(1));
                rankingBeans.clear();
                break;
            case 3:
                view.showFirstPlace(rankingBeans.get(0));
                view.showSecondPlace(rankingBeans.get(1));
                view.showThirdPlace(rankingBeans.get(2));
                rankingBeans.clear();
                break;
            default:
                view.showFirstPlace(rankingBeans.get(0));
                view.showSecondPlace(rankingBeans.get(1));
                view.showThirdPlace(rankingBeans.get(2));
                if (myselfRankingBean != null) {
                    // sort holds the own place as a string. With sort 5, the entry at index 4 (the
                    // fifth place) is relabelled before the podium entries are removed, so it
                    // becomes the second row shown.
                    int mySort = Integer.valueOf(myselfRankingBean.getSort());
                    // mark the own entry when it is in places 4 to 10
                    if (mySort > 3 && mySort < 11) {
                        rankingBeans.get(mySort - 1).setName("我");
                    }
                }
                // Clearing the subList view removes those three entries from the backing list
                // itself.
                rankingBeans.subList(0, 3).clear();
                break;
        }
        // Once the list is arranged, own places 1 to 3 overwrite the matching podium view with the
        // own entry and hide the own-place row. Every other sort value is shown in that row
        // instead.
        if (myselfRankingBean != null) {
            switch (myselfRankingBean.getSort()) {
                case "1":
                    view.setLayoutVisibility(View.GONE);
                    view.showFirstPlace(myselfRankingBean);
                    break;
                case "2":
                    view.setLayoutVisibility(View.GONE);
                    view.showSecondPlace(myselfRankingBean);
                    break;
                case "3":
                    view.setLayoutVisibility(View.GONE);
                    view.showThirdPlace(myselfRankingBean);
                    break;
                default:
                    // 0 代表当前人还未上榜
                    String sort;
                    // The unranked label is used only when both sort and stars are "0". Otherwise
                    // the place gets a suffix, so sort "12" becomes "12名". setSort overwrites the
                    // bean's sort with this display text.
                    if ("0".equals(myselfRankingBean.getSort()) && "0".equals(myselfRankingBean.getStars())) {
                        sort = "未上榜";
                    } else {
                        sort = myselfRankingBean.getSort() + "名";
                    }
                    myselfRankingBean.setSort(sort);
                    view.setLayoutVisibility(View.VISIBLE);
                    view.showOtherRanking(myselfRankingBean);
                    break;
            }
        }
    }
}
