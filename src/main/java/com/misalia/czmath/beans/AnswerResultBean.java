/*
 * Holds an answer result: paper-level totals (average_time, correct_rate, question_num, all_time,
 * paper_id, loginFlag) plus a list of AnswerRecordBean rows, one per recorded answer. The outer
 * class is a plain bean and is not Parcelable. Only the nested record is Parcelable, so records
 * can be passed between components while the totals cannot. In the javadoc sample, all five
 * records share one question_id, so records are not unique by question.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnswerResultBean {


    /**
     * average_time : 1672
     * correct_rate : 20
     * question_num : 3
     * all_time : 2388
     * paper_id : stu10000201709140734581032
     * answer_record : [{"id":51,"question_id":"itemTest201611081204390001","paper_id":"stu10000201709140734581032","student_id":"10000","question_result":"A","status":0},{"id":52,"question_id":"itemTest201611081204390001","paper_id":"stu10000201709140734581032","student_id":"10000","question_result":"a","status":1},{"id":53,"question_id":"itemTest201611081204390001","paper_id":"stu10000201709140734581032","student_id":"10000","question_result":"b","status":1},{"id":54,"question_id":"itemTest201611081204390001","paper_id":"stu10000201709140734581032","student_id":"10000","question_result":"b","status":2},{"id":55,"question_id":"itemTest201611081204390001","paper_id":"stu10000201709140734581032","student_id":"10000","question_result":"c","status":2}]
     * loginFlag : 1
     */

    private int average_time;
    private int correct_rate;
    private int question_num;
    /**
     * In the sample, all_time 2388 over question_num 3 gives 796, not the listed average_time
     * 1672. Nothing here derives one value from the other, so read both as given.
     */
    private int all_time;
    private String paper_id;
    private int loginFlag;
    /**
     * Null until set. The sample has five entries for question_num 3, so the list size need not
     * equal question_num.
     */
    private List<AnswerRecordBean> answer_record;

    public int getAverage_time() {
        return average_time;
    }

    public void setAverage_time(int average_time) {
        this.average_time = average_time;
    }

    public int getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(int correct_rate) {
        this.correct_rate = correct_rate;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public int getAll_time() {
        return all_time;
    }

    public void setAll_time(int all_time) {
        this.all_time = all_time;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public List<AnswerRecordBean> getAnswer_record() {
        return answer_record;
    }

    public void setAnswer_record(List<AnswerRecordBean> answer_record) {
        this.answer_record = answer_record;
    }

    /**
     * The only Parcelable type in this file. The empty constructor allows creation without a
     * Parcel, and CREATOR rebuilds an instance from one.
     */
    public static class AnswerRecordBean implements Parcelable {
        /**
         * id : 51
         * question_id : itemTest201611081204390001
         * paper_id : stu10000201709140734581032
         * student_id : 10000
         * question_result : A
         * status : 0
         */

        private int id;
        private String question_id;
        private String paper_id;
        private String student_id;
        private String question_result;
        /**
         * Kept as a raw int. The sample shows 0, 1 and 2, and nothing in this class gives them a
         * meaning.
         */
        private int status;

        public AnswerRecordBean() {
        }

        /**
         * Reads id, student_id, paper_id, question_id, question_result, status. writeToParcel uses
         * the same order, which differs from the field order above. A new field must go in the
         * same slot in both methods, or later values shift into the wrong fields.
         */
        protected AnswerRecordBean(Parcel in) {
            id = in.readInt();
            student_id = in.readString();
            paper_id = in.readString();
            question_id = in.readString();
            question_result = in.readString();
            status = in.readInt();
        }

        /**
         * Returns 0 because no field holds a file descriptor, the only special content this flag
         * reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(student_id);
            dest.writeString(paper_id);
            dest.writeString(question_id);
            dest.writeString(question_result);
            dest.writeInt(status);
        }

        /**
         * Must be a static field named CREATOR; the Parcelable framework looks it up by that name
         * to rebuild single instances and arrays.
         */
        public static final Creator<AnswerRecordBean> CREATOR = new Creator<AnswerRecordBean>() {
            @Override
            public AnswerRecordBean createFromParcel(Parcel in) {
                return new AnswerRecordBean(in);
            }

            @Override
            public AnswerRecordBean[] newArray(int size) {
                return new AnswerRecordBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getQuestion_result() {
            return question_result;
        }

        public void setQuestion_result(String question_result) {
            this.question_result = question_result;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
