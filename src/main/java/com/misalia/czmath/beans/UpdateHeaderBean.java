/*
 * Holds an int code and loginFlag from a reply, both plain fields with getters and setters and no
 * checks.
 */
package com.misalia.czmath.beans;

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
