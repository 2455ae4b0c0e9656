package com.misalia.czmath.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Returns the name of the first process with foreground importance whose processState field,
     * read by reflection, equals 2 (any foreground process, where that field can't be read).
     * Returns null when none matches.
     */
    private String getForegroundProcessName() {
        Field processStateField = null;
        Integer processState = null;
        try {
            processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityManager.RunningAppProcessInfo currentProcessInfo = null;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        for (int i = 0; i < appList.size(); i++) {
            ActivityManager.RunningAppProcessInfo app = appList.get(i);
            if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                try {
                    processState = processStateField.getInt(app);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Where the hidden field can't be read, the first foreground process counts.
                if (processStateField == null || processState != null && processState == 2) {
                    currentProcessInfo = app;
                    break;
                }
            }
        }
        return (currentProcessInfo == null) ? null : currentProcessInfo.processName;
    }

    /**
     * Returns true when the top package is this app or any installed package flagged FLAG_SYSTEM.
     * Returns false when the top package is unknown.
     */
    public boolean isAppOnForeground() {
        PackageManager packageManager = this.getPackageManager();
        // 获得系统中已安装的所有APK应用
        List<ApplicationInfo> applications = packageManager
                .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        Collections.sort(applications, new ApplicationInfo.DisplayNameComparator(
                packageManager));

        // 保存系统应用的包名到packages集合里面
        List<String> packages = new ArrayList<String>();
        // System packages are collected so that switching to one of them still counts as being in
        // the foreground.
        for (ApplicationInfo app : applications) {
            // 如果是系统应用
            if ((ApplicationInfo.FLAG_SYSTEM & app.flags) != 0) {
                packages.add(app.packageName);
            }
        }

        String topPackageName = null;
        if (Build.VERSION.SDK_INT > 21) {
            topPackageName = getForegroundProcessName();
        } else {
            ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            // 获得当前正在与用户交互的应用程序
            topPackageName = activityManager.getRunningTasks(1).get(0).topActivity
                    .getPackageName();
        }
        if (null != topPackageName) {

            if (topPackageName.equals(this.getPackageName())) {
                return true;
                // 遍历系统应用程序包名的集合，
            } else {
                for (String s : packages) {
                    if (s.equals(topPackageName)) {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause starts a new thread. The warning toast appears only when another non-system
        // package is on top. The thread's looper shows the toast and quits after 5 s, so the
        // thread ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();//因为在线程中无法显示Toast,所以这一步很重要
                if (!isAppOnForeground()) {
                    Toast.makeText(getApplicationContext(), "您当前已离开初中数学应用，请谨慎操作，勿在非我司客户端输入账号、密码等信息.", Toast.LENGTH_LONG).show();
                }
                new Handler().postDelayed(Looper.myLooper()::quitSafely, 5000);
                Looper.loop();
            }
        }).start();
    }
}
