/*
 * Response body of the save-head-icon request: a numeric result code and a login flag, both plain
 * ints.
 */
package com.misalia.czmath.header;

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
