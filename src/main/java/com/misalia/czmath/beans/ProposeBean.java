/*
 * Holds a three-field response (code, message and loginFlag), filled and read only through setters
 * and getters.
 */
package com.misalia.czmath.beans;

public class ProposeBean {
    /**
     * code : 0
     * message : 成功
     * loginFlag : 1
     */
    private String code;
    private String message;
    private int loginFlag;
    /**
     * code is a String, so the sample's 0 arrives as text and must be compared with "0", not with
     * an int.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
