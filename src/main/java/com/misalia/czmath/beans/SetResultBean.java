/*
 * Carries two integers from a response: an outcome flag whose codes are listed in the comment
 * below, and loginFlag.
 */
package com.misalia.czmath.beans;

public class SetResultBean {
    /**
     * flag: 1: 成功

     2：失败

     3：失败，试卷和班级为空

     4，失败，试卷为空

     5，失败，班级为空
     * loginFlag : 1
     */
    private int flag;
    private int loginFlag;

    public int getFlag() {
        return flag;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }
}
