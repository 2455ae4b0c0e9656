/*
 * Holds a practice statistics response in which the payload sits under a data object next to
 * loginFlag, rather than at the top level as in StatisticsMatchBean. The data object pairs a list
 * of per-knowledge counts with a list of levels given only by id and name. All types are plain
 * getters and setters with no checks, so any list stays null unless it is set.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class StatisticsPracticeBean {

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

    /**
     * Getters return the held list itself, so changes a caller makes to it are seen by every other
     * holder of this bean.
     */
    public static class DataBean {
        private List<TestStatisticsListBean> testStatisticsList;
        private List<LevelListBean> level_list;

        public List<TestStatisticsListBean> getTestStatisticsList() {
            return testStatisticsList;
        }

        public void setTestStatisticsList(List<TestStatisticsListBean> testStatisticsList) {
            this.testStatisticsList = testStatisticsList;
        }

        public List<LevelListBean> getLevel_list() {
            return level_list;
        }

        public void setLevel_list(List<LevelListBean> level_list) {
            this.level_list = level_list;
        }

        /**
         * Each entry identifies a knowledge point by name and knowledge_id and carries three
         * separate counts; nothing here ties them to a shared total or keeps them non-negative.
         */
        public static class TestStatisticsListBean {
            /**
             * not_done :      未完成个数
             * mastered :      已掌握
             * not_mastered :  未掌握
             */

            private String name;
            /**
             * A String here, while level ids in this file are ints.
             */
            private String knowledge_id;
            private int not_done;
            private int mastered;
            private int not_mastered;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getKnowledge_id() {
                return knowledge_id;
            }

            public void setKnowledge_id(String knowledge_id) {
                this.knowledge_id = knowledge_id;
            }

            public int getNot_done() {
                return not_done;
            }

            public void setNot_done(int not_done) {
                this.not_done = not_done;
            }

            public int getMastered() {
                return mastered;
            }

            public void setMastered(int mastered) {
                this.mastered = mastered;
            }

            public int getNot_mastered() {
                return not_mastered;
            }

            public void setNot_mastered(int not_mastered) {
                this.not_mastered = not_mastered;
            }
        }

        /**
         * Shares its simple name with StatisticsMatchBean.LevelListBean but has only the id and
         * name, so the two are not interchangeable.
         */
        public static class LevelListBean {

            private int level_id;
            private String level_name;

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }
        }
    }
}
