/*
 * Plain data holder used as the body type of the submit response, with a getter and setter for
 * each of its three fields.
 */
package com.misalia.czmath.student.main.home.match.answercard;

public class SubmitBean {

    /**
     * Both int flags read 0 until a setter runs.
     */
    private int result_flag;
    private int loginFlag;
    private String paper_id;

    public int getResult_flag() {
        return result_flag;
    }

    public void setResult_flag(int result_flag) {
        this.result_flag = result_flag;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }
}
