/*
 * Holds the detail for one paper and class. It keeps summary figures such as paper_rate,
 * average_time and question_size, and a knowledge map from a name key to the KnowledgeResult rows
 * under it. getKnowPointNameList builds its list from that map on each call, so setKnowledge must
 * run first. KnowledgeResult is Parcelable, so single rows can pass through an Android Parcel, and
 * its Parcel constructor and writeToParcel must keep the same field order. The outer bean is not
 * Parcelable.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Field names follow the keys listed in the comment below; loginFlag and the value type of the
 * knowledge map go beyond that list.
 */
public class MatchDetailBean {
    /*
      class_no : string
      paper_id : string
      paper_rate : integer
      average_time : integer
      completion : string
      question_size: integer
      knowledge : {}
     */
    private String class_no;
    private String paper_id;
    private int paper_rate;
    private int average_time;
    private String completion;
    private int question_size;
    private int loginFlag;
    /**
     * Keys are the names that getKnowPointNameList exposes, and each value is the list of rows for
     * that key; nothing here checks that a list is non-null or non-empty.
     */
    private Map<String, List<KnowledgeResult>> knowledge;
    //知识点名称列表
    private List<String> knowPointNameList = new ArrayList<>();

    public int getAverage_time() {
        return average_time;
    }

    public String getClass_no() {
        return class_no;
    }

    public String getCompletion() {
        return completion;
    }

    /**
     * Each call refills the list with the keys of knowledge, so a map with 3 keys always gives 3
     * names. Throws NullPointerException if knowledge was never set.
     */
    public List<String> getKnowPointNameList() {
        // Clearing first stops repeated calls from piling up: without it, two calls on a 3-key map
        // would leave 6 names, each key twice.
        knowPointNameList.clear();
        // Names come out in the map's own iteration order, so a HashMap gives no fixed order while
        // a LinkedHashMap keeps insertion order.
        Iterator<String> keySet = knowledge.keySet().iterator();
        while (keySet.hasNext()) {
            knowPointNameList.add(keySet.next());
        }
        // Returns the field itself, not a copy, so a caller holding an earlier result sees that
        // list cleared and refilled by the next call.
        return knowPointNameList;
    }

    public Map<String, List<KnowledgeResult>> getKnowledge() {
        return knowledge;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public int getPaper_rate() {
        return paper_rate;
    }

    public int getQuestion_size() {
        return question_size;
    }

    public void setAverage_time(int average_time) {
        this.average_time = average_time;
    }

    public void setClass_no(String class_no) {
        this.class_no = class_no;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    /**
     * Replaces the list that later getKnowPointNameList calls refill.
     */
    public void setKnowPointNameList(List<String> knowPointNameList) {
        this.knowPointNameList = knowPointNameList;
    }

    public void setKnowledge(Map<String, List<KnowledgeResult>> knowledge) {
        this.knowledge = knowledge;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setPaper_rate(int paper_rate) {
        this.paper_rate = paper_rate;
    }

    public void setQuestion_size(int question_size) {
        this.question_size = question_size;
    }

    /**
     * One row of the knowledge map, with nine fields (six strings and three ints) that travel
     * through a Parcel in a fixed order.
     */
    public static class KnowledgeResult implements Parcelable {
        /**
         * KnowledgeName : 常见几何体奖杯 古今派系
         * status : integer
         * student_id :
         * student_name :
         * correct_rate : integer
         * question_id :
         * paper_id :
         * question_current :integer
         */
        private String KnowledgeName;
        private String student_id;
        private String student_name;
        private int correct_rate;
        private int status;
        private String question_id;
        private String paper_id;
        private int question_current;
        private String class_no;

        /**
         * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no
         * names, so swapping two reads would put, for example, student_name into student_id, or
         * misalign every int read after it.
         */
        protected KnowledgeResult(Parcel in) {
            KnowledgeName = in.readString();
            student_id = in.readString();
            student_name = in.readString();
            correct_rate = in.readInt();
            status = in.readInt();
            question_id = in.readString();
            paper_id = in.readString();
            question_current = in.readInt();
            class_no = in.readString();
        }

        /**
         * Android calls this to rebuild rows from a Parcel: createFromParcel for one row, and
         * newArray for an array of the given size.
         */
        public static final Creator<KnowledgeResult> CREATOR = new Creator<KnowledgeResult>() {
            @Override
            public KnowledgeResult createFromParcel(Parcel in) {
                return new KnowledgeResult(in);
            }

            @Override
            public KnowledgeResult[] newArray(int size) {
                return new KnowledgeResult[size];
            }
        };

        public String getClass_no() {
            return class_no;
        }

        public int getCorrect_rate() {
            return correct_rate;
        }

        public String getKnowledgeName() {
            return KnowledgeName;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public int getQuestion_current() {
            return question_current;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public int getStatus() {
            return status;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setClass_no(String class_no) {
            this.class_no = class_no;
        }

        public void setCorrect_rate(int correct_rate) {
            this.correct_rate = correct_rate;
        }

        public void setKnowledgeName(String knowledgeName) {
            KnowledgeName = knowledgeName;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public void setQuestion_current(int question_current) {
            this.question_current = question_current;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        @Override
        public int describeContents() {
            // Zero means the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must stay in step with the Parcel constructor; a new field has to be
            // added at the same position in both.
            dest.writeString(KnowledgeName);
            dest.writeString(student_id);
            dest.writeString(student_name);
            dest.writeInt(correct_rate);
            dest.writeInt(status);
            dest.writeString(question_id);
            dest.writeString(paper_id);
            dest.writeInt(question_current);
            dest.writeString(class_no);
        }

        /**
         * Java drops the implicit default constructor once the Parcel constructor is declared, so
         * this no-argument one is spelled out. Fields start as null or 0 until setters fill them.
         */
        public KnowledgeResult() {
        }
    }
}
