/*
 * Application that stores itself in a static field when created, starts UMConfigure for a phone
 * device with logging off, and holds one LoginBean that callers set and read through it.
 */
package com.misalia.czmath;

import android.support.multidex.MultiDexApplication;

import com.misalia.czmath.beans.LoginBean;
import com.umeng.commonsdk.UMConfigure;

public class BasicApplication extends MultiDexApplication {
    private LoginBean loginBean;
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static BasicApplication instance;

    public static BasicApplication getInstance() {
        return instance;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
