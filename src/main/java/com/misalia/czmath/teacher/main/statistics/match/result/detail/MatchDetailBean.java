/*
 * Holds the match result for one paper and class: login flag, completion text, paper rate, average
 * time, per-question answer records and per-knowledge-point entries. AnswerRecordBean implements
 * Parcelable so that a single record can travel as an Intent extra. For that to work,
 * writeToParcel and the Parcel constructor must handle its seven fields in the same order and with
 * matching types. The outer class and KnowledgeBean only store values through getters and setters
 * and do no computation.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MatchDetailBean {

    private int loginFlag;
    /**
     * Kept as a String, e.g. "12/30".
     */
    private String completion;
    private String paper_id;
    private String class_no;
    private int paper_rate;
    /**
     * Seconds; the presenter formats this with TimeFormatter.formatMinutesSecondsCn before it reaches the
     * view.
     */
    private int average_time;
    /**
     * Both lists stay null until set, and the getters return the stored list itself, so callers
     * share and can change it.
     */
    private List<AnswerRecordBean> answer_record;
    private List<KnowledgeBean> knowledge;

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public int getPaper_rate() {
        return paper_rate;
    }

    public void setPaper_rate(int paper_rate) {
        this.paper_rate = paper_rate;
    }

    public int getAverage_time() {
        return average_time;
    }

    public void setAverage_time(int average_time) {
        this.average_time = average_time;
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

    public String getClass_no() {
        return class_no;
    }

    public void setClass_no(String class_no) {
        this.class_no = class_no;
    }

    public List<AnswerRecordBean> getAnswer_record() {
        return answer_record;
    }

    public void setAnswer_record(List<AnswerRecordBean> answer_record) {
        this.answer_record = answer_record;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(List<KnowledgeBean> knowledge) {
        this.knowledge = knowledge;
    }

    /**
     * Result of one question. Being Parcelable lets MatchDetailAdapter put it into the Intent that
     * opens EachDetailActivity.
     */
    public static class AnswerRecordBean implements Parcelable {

        private String student_id;
        private String student_name;
        /**
         * A percentage that MatchDetailAdapter maps onto one of four circle backgrounds.
         */
        private int correct_rate;
        private int status;
        private String question_id;
        private String paper_id;
        private int question_current;

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public int getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(int correct_rate) {
            this.correct_rate = correct_rate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public int getQuestion_current() {
            return question_current;
        }

        public void setQuestion_current(int question_current) {
            this.question_current = question_current;
        }

        /**
         * Returning 0 means the parcel holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This field order is the parcel layout: String, String, int, int, String, String, int.
         * The Parcel constructor reads the same sequence, so any new field needs the same slot in
         * both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.student_id);
            dest.writeString(this.student_name);
            dest.writeInt(this.correct_rate);
            dest.writeInt(this.status);
            dest.writeString(this.question_id);
            dest.writeString(this.paper_id);
            dest.writeInt(this.question_current);
        }

        /**
         * Leaves every field at its default: null strings and zero ints.
         */
        public AnswerRecordBean() {
        }

        /**
         * Parcel keeps no field names, so reading in any order other than writeToParcel's would
         * silently shift values into the wrong fields.
         */
        protected AnswerRecordBean(Parcel in) {
            this.student_id = in.readString();
            this.student_name = in.readString();
            this.correct_rate = in.readInt();
            this.status = in.readInt();
            this.question_id = in.readString();
            this.paper_id = in.readString();
            this.question_current = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field when it unparcels a record, for example
         * through getParcelableExtra.
         */
        public static final Parcelable.Creator<AnswerRecordBean> CREATOR = new Parcelable.Creator<AnswerRecordBean>() {
            @Override
            public AnswerRecordBean createFromParcel(Parcel source) {
                return new AnswerRecordBean(source);
            }

            @Override
            public AnswerRecordBean[] newArray(int size) {
                return new AnswerRecordBean[size];
            }
        };
    }

    /**
     * One knowledge point entry of the result. It is not
     * Parcelable, so it cannot be put into an Intent as it stands.
     */
    public static class KnowledgeBean {

        private String knowledge_id;
        private String knowledge_name;
        /**
         * Done count and total count are kept separately, for example 3 of 5; no ratio is computed
         * from them here.
         */
        private int knowledgeHasDoneCount;
        private int knowledgeAllCount;
        private int knowledge_correct_rate;
        private int level_id;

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

        public int getKnowledge_correct_rate() {
            return knowledge_correct_rate;
        }

        public void setKnowledge_correct_rate(int knowledge_correct_rate) {
            this.knowledge_correct_rate = knowledge_correct_rate;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }
    }
}
