/*
 * Holds a list of RankingBean entries with loginFlag at the top level, without the data wrapper
 * and personal fields of StudentPracticeHonourBean.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class TeacherPracticeHonourBean {

    private int loginFlag;
    private List<RankingBean> rankinglist;

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public List<RankingBean> getRankinglist() {
        return rankinglist;
    }

    public void setRankinglist(List<RankingBean> rankinglist) {
        this.rankinglist = rankinglist;
    }

}
