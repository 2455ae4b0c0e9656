/*
 * Holds the reply to a submission: loginFlag, an int result_flag and the paper_id as a String,
 * each with a plain getter and setter.
 */
package com.misalia.czmath.beans;

public class SubmitBean {

    private int loginFlag;
    private int result_flag;
    private String paper_id;

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public int getResult_flag() {
        return result_flag;
    }

    public void setResult_flag(int result_flag) {
        this.result_flag = result_flag;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }
}
