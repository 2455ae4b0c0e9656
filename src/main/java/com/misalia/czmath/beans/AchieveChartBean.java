/*
 * Holds a ranking chart result: a loginFlag and a DataBean. The DataBean carries the myname,
 * myimg, mysort and mystars fields and a list of RankinglistBean rows. Each row holds a sort,
 * name, img and stars value. Every type here is plain getters and setters with no logic.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class AchieveChartBean {

    /**
     * loginFlag : 1
     */

    private DataBean data;
    /**
     * An int, so it reads 0 until set; the javadoc sample shows 1.
     */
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

    /**
     * Nested holder for the chart body. The javadoc lists only the three int fields, but myname
     * and rankinglist are carried too.
     */
    public static class DataBean {
        /**
         * myimg : 1111
         * mysort : 22
         * mystars : 55555
         */

        private String myname;
        private int myimg;
        private int mysort;
        private int mystars;
        /**
         * Starts null, not empty, so callers must check it before iterating.
         */
        private List<RankinglistBean> rankinglist;

        public String getMyname() {
            return myname;
        }

        public void setMyname(String myname) {
            this.myname = myname;
        }

        public int getMyimg() {
            return myimg;
        }

        public void setMyimg(int myimg) {
            this.myimg = myimg;
        }

        public int getMysort() {
            return mysort;
        }

        public void setMysort(int mysort) {
            this.mysort = mysort;
        }

        public int getMystars() {
            return mystars;
        }

        public void setMystars(int mystars) {
            this.mystars = mystars;
        }

        public List<RankinglistBean> getRankinglist() {
            return rankinglist;
        }

        public void setRankinglist(List<RankinglistBean> rankinglist) {
            this.rankinglist = rankinglist;
        }

        /**
         * One ranking row. sort is a String here while DataBean.mysort is an int, so matching a
         * row to mysort needs a conversion.
         */
        public static class RankinglistBean {
            /**
             * sort : 1
             * img : 31212
             * stars : 11112
             */

            private String sort;
            private String name;
            private int img;
            private int stars;

            /**
             * The only constructor declared, so the class has no no-arg constructor. It stores the
             * four values as given, without checks.
             */
            public RankinglistBean(String sort, String name, int img, int stars) {
                this.sort = sort;
                this.name = name;
                this.img = img;
                this.stars = stars;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getImg() {
                return img;
            }

            public void setImg(int img) {
                this.img = img;
            }

            public int getStars() {
                return stars;
            }

            public void setStars(int stars) {
                this.stars = stars;
            }
        }
    }
}
