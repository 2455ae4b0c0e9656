/*
 * Mirrors a practice summary: loginFlag plus a DataBean that sorts knowledge point names into
 * three groups, mastered, not_mastered and not_done. Each group is its own class with the same two
 * fields, a count and a nameList. The three types therefore can't stand in for one another even
 * though they look alike. Nothing here computes or checks values, and getters return stored
 * references.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class PracticeDetailBean {

    /**
     * data : {"mastered":{"count":0,"nameList":[]},"not_mastered":{"count":1,"nameList":["平均数"]},"not_done":{"count":2,"nameList":["调和数","加权平均数"]}}
     * loginFlag : 1
     */

    private DataBean data;
    private int loginFlag;

    public DataBean getData() {
        return data;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    /**
     * A group whose setter never runs stays null, so check each getter before reading its count or
     * nameList.
     */
    public static class DataBean {
        /**
         * mastered : {"count":0,"nameList":[]}
         * not_mastered : {"count":1,"nameList":["平均数"]}
         * not_done : {"count":2,"nameList":["调和数","加权平均数"]}
         */

        private MasteredBean mastered;
        private NotMasteredBean not_mastered;
        private NotDoneBean not_done;

        public MasteredBean getMastered() {
            return mastered;
        }

        public NotMasteredBean getNot_mastered() {
            return not_mastered;
        }

        public NotDoneBean getNot_done() {
            return not_done;
        }

        public void setMastered(MasteredBean mastered) {
            this.mastered = mastered;
        }

        public void setNot_mastered(NotMasteredBean not_mastered) {
            this.not_mastered = not_mastered;
        }

        public void setNot_done(NotDoneBean not_done) {
            this.not_done = not_done;
        }

        /**
         * count is stored apart from nameList and is never derived from nameList.size(). In the
         * sample, not_done has count 2 with two names only because the input says so.
         */
        public static class MasteredBean {
            /**
             * count : 0
             * nameList : []
             */

            private int count;
            private List<String> nameList;

            public int getCount() {
                return count;
            }

            /**
             * Returns the stored list; in the sample the mastered list is empty rather than null.
             */
            public List<String> getNameList() {
                return nameList;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setNameList(List<String> nameList) {
                this.nameList = nameList;
            }
        }

        /**
         * Same shape as MasteredBean but a separate type, so changes to one group never reach the
         * others.
         */
        public static class NotMasteredBean {
            /**
             * count : 1
             * nameList : ["平均数"]
             */

            private int count;
            private List<String> nameList;

            public int getCount() {
                return count;
            }

            public List<String> getNameList() {
                return nameList;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setNameList(List<String> nameList) {
                this.nameList = nameList;
            }
        }

        /**
         * Holds the third group; like the other two, its count and list are independent values.
         */
        public static class NotDoneBean {
            /**
             * count : 2
             * nameList : ["调和数","加权平均数"]
             */

            private int count;
            private List<String> nameList;

            public int getCount() {
                return count;
            }

            public List<String> getNameList() {
                return nameList;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setNameList(List<String> nameList) {
                this.nameList = nameList;
            }
        }
    }
}
