/*
 * Holds the data behind the test-setup screen and talks to the SettingApi. loadSetInfo fetches the
 * server settings, keeps the class list and sends the duration and classes to the view.
 * toggleClass flips a class's flag in that same list and shows it again. saveSettings reads the
 * chosen times from the view, fills in missing ones from the suggested duration, joins the
 * selected classes and submits them. Network calls run on the io scheduler and deliver on the main
 * thread, and every path out of saveSettings, including both request callbacks, enables the save
 * button that the view disabled.
 */
package com.misalia.czmath.teacher.main.home.setting;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.misalia.czmath.base.BasePresenter;
import com.misalia.czmath.beans.SetInfoBean;
import com.misalia.czmath.beans.SetResultBean;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class SetMatchPresenter extends BasePresenter<SettingView> {

    private Activity activity;
    private SettingApi repository;

    /**
     * Set from the loaded settings and changed in place by toggleClass; saveSettings scans this
     * same list for selected classes.
     */
    private List<SetInfoBean.ClassListBean> classList;
    private SetInfoBean setInfo;

    public SetMatchPresenter(Activity activity, SettingApi repository) {
        this.activity = activity;
        this.repository = repository;
    }

    // flag: 0 未选中，2 选中，其余不切换
    public void toggleClass(SetInfoBean.ClassListBean classBean) {
        // Matches by equals, so every entry equal to the tapped bean is flipped; entries with flag
        // 1 or an unknown flag are left alone.
        for (SetInfoBean.ClassListBean clazz: classList) {
            if(clazz.equals(classBean))
            switch (clazz.getFlag())
            {
                case 0:
                    clazz.setFlag(2);
                    break;
                case 2:
                    clazz.setFlag(0);
                    break;
            }
        }

        // The whole list is sent again; the adapter copies it and redraws all rows.
        view.showClassList(classList);
    }

    public void loadSetInfo(String paperId) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getString(2131558459), Toast.LENGTH_LONG).show();
            return;
        }

        // The login token is stored in preferences under the cookie key; without it the load
        // silently does nothing.
        final String token = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if(TextUtils.isEmpty(token))
            return;

        addDisposable(repository.getSettings(paperId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<SetInfoBean>>() {
                    @Override
                    public void accept(Response<SetInfoBean> response) throws Exception {
                        setInfo = response.body();

                        int loginFlag = setInfo.getLoginFlag();
                        // 0 means the session is valid, 1 and 2 show different messages and send
                        // the user back to login, and other values are ignored.
                        switch (loginFlag) {
                            case 0:
                                classList = setInfo.getClassList();
                                view.showTime(setInfo.getTime());
                                // Without a class list the grid stays empty, and saveSettings
                                // later refuses to submit.
                                if(classList != null)
                                    view.showClassList(classList);
                                break;
                            case 1:
                                Toast.makeText(activity, 2131558434, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, 2131558461, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }

    public void saveSettings(String paperId) {
        // Before the settings have loaded (or when they failed) there is no class to choose.
        if (setInfo == null || classList == null) {
            view.setSaveEnabled(true);
            Toast.makeText(activity, "未选择班级", Toast.LENGTH_SHORT).show();
            return;
        }

        String publishTime = view.getPublishTime();
        String endTime = view.getEndTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both empty: publish now and end after the suggested duration, so at 09:15 with 40
        // minutes the end is 09:55.
        if (TextUtils.isEmpty(publishTime) && TextUtils.isEmpty(endTime)) {
            Date currentTime = new Date();
            publishTime = format.format(currentTime);
            endTime = format.format(new Date(currentTime.getTime() + setInfo.getTime() * 60 * 1000));
        }

        // Only publish set: the end is publish plus the duration. An end time without a publish
        // time is sent as it is.
        if (!TextUtils.isEmpty(publishTime) && TextUtils.isEmpty(endTime)) {
            try {
            Date publishDate = format.parse(publishTime);
            endTime = format.format(new Date(publishDate.getTime() + setInfo.getTime() * 60 * 1000));
            }  catch (ParseException e) {
                // If parsing fails, endTime stays empty and is sent that way.
                e.printStackTrace();
            }
        }

        if (!NetworkUtils.isNetworkConnected(activity)) {
            view.setSaveEnabled(true);
            Toast.makeText(activity, activity.getString(2131558459), Toast.LENGTH_LONG).show();
            return;
        }

        final String token = (String) PrefsUtils.get(activity, ExtraKeys.spName, ExtraKeys.cookie, "");
        if (TextUtils.isEmpty(token)) {
            view.setSaveEnabled(true);
            return;
        }

        // Each selected number and name is followed by ';'. For example, selected A1 named One and
        // A2 with no name give "A1;A2;" and "One;;", so names stay aligned with numbers.
        String classNos = "";
        String classNames = "";
        for (SetInfoBean.ClassListBean clazz: classList) {
            if(clazz.getFlag() == 2) {
                String classNo = clazz.getClass_no();
                String className = clazz.getClass_name();
                classNos += classNo + ";";
                // A literal "null" string is treated as no name.
                if ("null".equals(className)||TextUtils.isEmpty(className)) {
                    className = "";
                }

                classNames += className + ";";
            }
        }

        if(TextUtils.isEmpty(classNos)) {
            view.setSaveEnabled(true);
            Toast.makeText(activity, "未选择班级", Toast.LENGTH_SHORT).show();
            return;
        }

        addDisposable(repository.saveSettings(paperId, publishTime, endTime,
                classNos, classNames, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<SetResultBean>>() {
                    @Override
                    public void accept(Response<SetResultBean> response) throws Exception {
                        SetResultBean setResult = response.body();
                        int loginFlag = setResult.getLoginFlag();
                        switch (loginFlag) {
                            case 0:
                                // Only flag 1 counts as saved: it posts a TEAHOMEREFRESH event,
                                // closes the screen and shows a toast; any other flag just enables
                                // save again below.
                                if(setResult.getFlag() == 1) {
                                    EventMessage msgEvent = new EventMessage(EventType.TEAHOMEREFRESH);
                                    org.greenrobot.eventbus.EventBus.getDefault().post(msgEvent);
                                    activity.finish();
                                    Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1:
                                Toast.makeText(activity, 2131558434, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                            case 2:
                                Toast.makeText(activity, 2131558461, Toast.LENGTH_LONG).show();
                                AppUtils.restartToLogin(activity);
                                break;
                        }
                        // Runs for every login flag, including after finish, so the button is not
                        // left disabled.
                        view.setSaveEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show();
                        view.setSaveEnabled(true);
                    }
                })
        );
    }
}
