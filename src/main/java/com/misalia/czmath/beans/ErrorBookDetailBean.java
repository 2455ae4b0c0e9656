/*
 * Holds a code, loginFlag, userid and item_id as plain fields with getters and setters and no
 * logic. userid is missing from the javadoc sample and stays null unless set.
 */
package com.misalia.czmath.beans;

public class ErrorBookDetailBean {

    /**
     * code : 0
     * loginFlag : 1
     * item_id : 102ea6ac97d7435d836b61d10e2f5b2c
     */

    private int code;
    private int loginFlag;
    private String userid;
    private String item_id;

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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
