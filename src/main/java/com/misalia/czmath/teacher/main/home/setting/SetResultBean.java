/*
 * Holds the flag and loginFlag integers of a save-settings response through plain getters and
 * setters; nothing here interprets their values.
 */
package com.misalia.czmath.teacher.main.home.setting;

public class SetResultBean {
    private int flag;
    private int loginFlag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

}
