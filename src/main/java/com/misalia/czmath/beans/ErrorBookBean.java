/*
 * Holds an error-book summary: the allCount, doneCount and errorCount totals, a loginFlag, a list
 * of KnowledgeListBean entries and a list of LevelListBean entries. Each KnowledgeListBean gives
 * one knowledge point's id, name, correct rate, done and total counts and level_id. It is
 * Parcelable, so single entries can be passed between components. LevelListBean groups counts by
 * level, and its knowledgeList is an untyped List<?>, separate from the outer typed list. The
 * outer class itself is not Parcelable.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ErrorBookBean {

    /**
     * allCount : 10
     * doneCount : 0
     * errorCount : 10
     * knowledgeList : [{"knowledge_id":"01","knowledge_name":"有理数","knowledge_correct_rate":78,"knowledgeHasDoneCount":0,"knowledgeAllCount":10,"level_id":1},{"knowledge_id":"02","knowledge_name":"实数","knowledge_correct_rate":98,"knowledgeHasDoneCount":0,"knowledgeAllCount":9,"level_id":1},{"knowledge_id":"03","knowledge_name":"代数式","knowledge_correct_rate":10,"knowledgeHasDoneCount":0,"knowledgeAllCount":90,"level_id":1},{"knowledge_id":"04","knowledge_name":"整式","knowledge_correct_rate":90,"knowledgeHasDoneCount":0,"knowledgeAllCount":10,"level_id":1},{"knowledge_id":"05","knowledge_name":"整式的加减","knowledge_correct_rate":70,"knowledgeHasDoneCount":0,"knowledgeAllCount":10,"level_id":1},{"knowledge_id":"06","knowledge_name":"幂","knowledge_correct_rate":90,"knowledgeHasDoneCount":0,"knowledgeAllCount":10,"level_id":1},{"knowledge_id":"07","knowledge_name":"整式的乘除","knowledge_correct_rate":80,"knowledgeHasDoneCount":0,"knowledgeAllCount":10,"level_id":1},{"knowledge_id":"08","knowledge_name":"因式分解","knowledge_correct_rate":10,"knowledgeHasDoneCount":0,"knowledgeAllCount":10,"level_id":1},{"knowledge_id":"09","knowledge_name":"分式","knowledge_correct_rate":60,"knowledgeHasDoneCount":0,"knowledgeAllCount":10,"level_id":1},{"knowledge_id":"10","knowledge_name":"分式方程","knowledge_correct_rate":30,"knowledgeHasDoneCount":0,"knowledgeAllCount":3,"level_id":1}]
     * loginFlag : 1
     * levelList : []
     */

    private int allCount;
    /**
     * In the sample, allCount is 10 while the ten knowledgeAllCount values sum to
     * 10+9+90+10+10+10+10+10+10+3 = 172. allCount is not recomputed from knowledgeList here, so
     * don't assume the two are equal.
     */
    private int doneCount;
    private int errorCount;
    private int loginFlag;
    /**
     * Null until set. In the sample the knowledge_id values are zero-padded strings from 01 to 10,
     * so parsing them as int would drop the leading zero.
     */
    private List<KnowledgeListBean> knowledgeList;
    /**
     * Empty in the sample and null until set, so check for both before reading entries.
     */
    private List<LevelListBean> levelList;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public List<KnowledgeListBean> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<LevelListBean> levelList) {
        this.levelList = levelList;
    }

    /**
     * Parcelable knowledge entry. Its knowledge_correct_rate (78 in the first sample entry)
     * belongs to this knowledge point and is not derived from the outer counts.
     */
    public static class KnowledgeListBean implements Parcelable {
        /**
         * knowledge_id : 01
         * knowledge_name : 有理数
         * knowledge_correct_rate : 78
         * knowledgeHasDoneCount : 0
         * knowledgeAllCount : 10
         * level_id : 1
         */

        private String knowledge_id;
        private String knowledge_name;
        private int knowledge_correct_rate;
        private int knowledgeAllCount;
        private int level_id;

        public KnowledgeListBean() {
        }

        /**
         * Reads knowledge_id, knowledge_name, knowledgeHasDoneCount, knowledgeAllCount,
         * knowledge_correct_rate, level_id. writeToParcel writes the same order, which differs
         * from the declaration order. A new field must go in the same slot in both methods, or
         * later values shift into the wrong fields.
         */
        protected KnowledgeListBean(Parcel in) {
            knowledge_id = in.readString();
            knowledge_name = in.readString();
            knowledgeHasDoneCount = in.readInt();
            knowledgeAllCount = in.readInt();
            knowledge_correct_rate = in.readInt();
            level_id = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(knowledge_id);
            dest.writeString(knowledge_name);
            dest.writeInt(knowledgeHasDoneCount);
            dest.writeInt(knowledgeAllCount);
            dest.writeInt(knowledge_correct_rate);
            dest.writeInt(level_id);
        }

        /**
         * Found by name through the Parcelable framework; newArray lets typed arrays of entries be
         * unparcelled.
         */
        public static final Creator<KnowledgeListBean> CREATOR = new Creator<KnowledgeListBean>() {
            @Override
            public KnowledgeListBean createFromParcel(Parcel in) {
                return new KnowledgeListBean(in);
            }

            @Override
            public KnowledgeListBean[] newArray(int size) {
                return new KnowledgeListBean[size];
            }
        };

        public String getKnowledge_id() {
            return knowledge_id;
        }

        public void setKnowledge_id(String knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public String getKnowledge_name() {
            return knowledge_name;
        }

        public void setKnowledge_name(String knowledge_name) {
            this.knowledge_name = knowledge_name;
        }

        public int getKnowledge_correct_rate() {
            return knowledge_correct_rate;
        }

        public void setKnowledge_correct_rate(int knowledge_correct_rate) {
            this.knowledge_correct_rate = knowledge_correct_rate;
        }

        public int getKnowledgeHasDoneCount() {
            return knowledgeHasDoneCount;
        }

        public void setKnowledgeHasDoneCount(int knowledgeHasDoneCount) {
            this.knowledgeHasDoneCount = knowledgeHasDoneCount;
        }

        public int getKnowledgeAllCount() {
            return knowledgeAllCount;
        }

        public void setKnowledgeAllCount(int knowledgeAllCount) {
            this.knowledgeAllCount = knowledgeAllCount;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }
        /**
         * Declared after the accessors but used by them and by both Parcel methods. Field position
         * does not affect the parcel layout; only the read and write order does.
         */
        private int knowledgeHasDoneCount;
    }

    /**
     * Not Parcelable, unlike KnowledgeListBean, so level entries can't be parcelled without
     * changing this class.
     */
    public static class LevelListBean {
        /**
         * level_id : 1
         * knowledgeList : []
         * level_name : 这里是总体的正确率
         * level_stage :
         * levelHasDoneCount : 0
         * levelAllCount : 100
         */

        private int level_id;
        private String level_name;
        private String level_stage;
        private int levelHasDoneCount;
        /**
         * No ratio is computed here. A caller dividing levelHasDoneCount by levelAllCount (0 and
         * 100 in the sample) must handle a levelAllCount of 0 itself.
         */
        private int levelAllCount;
        /**
         * Untyped List<?>, so entries come back as Object and need a check or cast. Unlike the
         * outer knowledgeList, this class does not fix its element type.
         */
        private List<?> knowledgeList;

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

        public String getLevel_stage() {
            return level_stage;
        }

        public void setLevel_stage(String level_stage) {
            this.level_stage = level_stage;
        }

        public int getLevelHasDoneCount() {
            return levelHasDoneCount;
        }

        public void setLevelHasDoneCount(int levelHasDoneCount) {
            this.levelHasDoneCount = levelHasDoneCount;
        }

        public int getLevelAllCount() {
            return levelAllCount;
        }

        public void setLevelAllCount(int levelAllCount) {
            this.levelAllCount = levelAllCount;
        }

        public List<?> getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(List<?> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }
    }
}
