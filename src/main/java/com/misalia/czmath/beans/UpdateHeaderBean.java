package com.misalia.czmath.beans;

/**
 * code and loginFlag both default to 0, the same as an explicit 0.
 */
public class UpdateHeaderBean {

    private int code;
    private int loginFlag;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }
}
