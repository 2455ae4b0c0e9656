/*
 * Holds a practice honour response: a data object, beside loginFlag, carrying the current user's
 * own image, name, stars and sort values plus a list of RankingBean entries. RankingBean is
 * referenced without an import, so it is a type in this same package, also used by
 * TeacherPracticeHonourBean.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class StudentPracticeHonourBean {

    private DataBean data;
    private int loginFlag;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public static class DataBean {

        /**
         * myimg is an int while mystars and mysort are Strings, so any numeric use of the stars or
         * sort value needs parsing by the caller.
         */
        private int myimg;
        private String myname;
        private String mystars;
        private String mysort;
        private List<RankingBean> rankinglist;

        public int getMyimg() {
            return myimg;
        }

        public void setMyimg(int myimg) {
            this.myimg = myimg;
        }

        public String getMyname() {
            return myname;
        }

        public void setMyname(String myname) {
            this.myname = myname;
        }

        public String getMystars() {
            return mystars;
        }

        public void setMystars(String mystars) {
            this.mystars = mystars;
        }

        public String getMysort() {
            return mysort;
        }

        public void setMysort(String mysort) {
            this.mysort = mysort;
        }

        public List<RankingBean> getRankinglist() {
            return rankinglist;
        }

        public void setRankinglist(List<RankingBean> rankinglist) {
            this.rankinglist = rankinglist;
        }

    }
}
