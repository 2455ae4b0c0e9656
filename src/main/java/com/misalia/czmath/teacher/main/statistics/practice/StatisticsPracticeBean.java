/*
 * Holds the parsed reply of the practice-statistics request: a login flag and a data block with
 * two lists. The presenter reads testStatisticsList for the per-knowledge-point rows and
 * level_list for the tabs; either list may be null, and the presenter checks for that before use.
 */
package com.misalia.czmath.teacher.main.statistics.practice;

import java.util.List;

public class StatisticsPracticeBean {

    /**
     * Checked by loadTabList: 0 lets the tabs through, 1 and 2 send the user back to login, and
     * other values are ignored.
     */
    private int loginFlag;
    private DataBean data;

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
         * One entry per row in the adapter.
         */
        private List<TestStatisticsListBean> testStatisticsList;
        /**
         * Entries for the tab list, passed unchanged to showTabList.
         */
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

        public static class TestStatisticsListBean {

            /**
             * Sent as the knowledge_id extra when a row is tapped; the name goes along as the name
             * extra and is also shown as the row title.
             */
            private String knowledge_id;
            private String name;
            /**
             * The three counts are shown in the row and, each divided by their sum, set the widths
             * of its three segments.
             */
            private int not_done;
            private int not_mastered;
            private int mastered;

            public String getKnowledge_id() {
                return knowledge_id;
            }

            public void setKnowledge_id(String knowledge_id) {
                this.knowledge_id = knowledge_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNot_done() {
                return not_done;
            }

            public void setNot_done(int not_done) {
                this.not_done = not_done;
            }

            public int getNot_mastered() {
                return not_mastered;
            }

            public void setNot_mastered(int not_mastered) {
                this.not_mastered = not_mastered;
            }

            public int getMastered() {
                return mastered;
            }

            public void setMastered(int mastered) {
                this.mastered = mastered;
            }
        }

        public static class LevelListBean {

            private String level_name;
            private int level_id;

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }
        }
    }

}
