/*
 * Holds the honor list response: a login flag, a paper id and a list of per-student answer
 * records, each read and written through plain getters and setters. Each record can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor share one
 * fixed field order. CREATOR is the entry point Android uses to rebuild records, one at a time or
 * as arrays.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response body of the honor list request. loginFlag decides how HonorListPresenter handles it,
 * and answer_record may be null.
 */
public class HonorBean {

    private int loginFlag;
    /**
     * Separate from the paper_id each record carries, and nothing here keeps the two in step.
     */
    private String paper_id;
    /**
     * The setter stores the given list reference as is and the getter returns that same reference,
     * so a change made through either side shows on the other.
     */
    private List<AnswerRecordBean> answer_record;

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

    public List<AnswerRecordBean> getAnswer_record() {
        return answer_record;
    }

    public void setAnswer_record(List<AnswerRecordBean> answer_record) {
        this.answer_record = answer_record;
    }

    /**
     * One student's row in the honor list. It is Parcelable so it can be passed between Android
     * components.
     */
    public static class AnswerRecordBean implements Parcelable {

        private String student_id;
        private String student_name;
        /**
         * Plain int with no range check, so any value from a setter or a parcel is kept unchanged.
         */
        private int correct_rate;
        private int status;
        private String question_id;
        private String paper_id;
        private int question_current;
        private String class_no;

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

        public String getClass_no() {
            return class_no;
        }

        public void setClass_no(String class_no) {
            this.class_no = class_no;
        }

        @Override
        public int describeContents() {
            // Returns 0 because every field is a String or an int, so none needs the
            // file-descriptor flag.
            return 0;
        }

        /**
         * Parcel data is positional, so this order must match the Parcel constructor exactly.
         * Adding, removing or reordering a field means changing both methods together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.student_id);
            dest.writeString(this.student_name);
            // Ints have no null state, so an unset rate, status or question_current is written as
            // 0 and read back as 0.
            dest.writeInt(this.correct_rate);
            dest.writeInt(this.status);
            dest.writeString(this.question_id);
            dest.writeString(this.paper_id);
            dest.writeInt(this.question_current);
            dest.writeString(this.class_no);
        }

        /**
         * Leaves every string null and every int 0 until setters run; this is the constructor to
         * use when building a record by hand rather than from a parcel.
         */
        public AnswerRecordBean() {
        }

        /**
         * Reads fields in the same order writeToParcel wrote them. A string that was null when
         * written comes back null.
         */
        protected AnswerRecordBean(Parcel in) {
            this.student_id = in.readString();
            this.student_name = in.readString();
            this.correct_rate = in.readInt();
            this.status = in.readInt();
            this.question_id = in.readString();
            this.paper_id = in.readString();
            this.question_current = in.readInt();
            this.class_no = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR and needs it public and static to unparcel
         * records, so renaming it or dropping static breaks reading records back.
         */
        public static final Creator<AnswerRecordBean> CREATOR = new Creator<AnswerRecordBean>() {
            @Override
            public AnswerRecordBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes exactly the eight values
                // writeToParcel wrote.
                return new AnswerRecordBean(source);
            }

            @Override
            public AnswerRecordBean[] newArray(int size) {
                // Every slot in the returned array starts null.
                return new AnswerRecordBean[size];
            }
        };
    }
}
