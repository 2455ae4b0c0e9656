/*
 * Holds the honor board response as plain fields: a top-level paper id and flag, plus a list of
 * nested per-student rows, each with getters and setters and no logic or validation.
 */
package com.misalia.czmath.beans;

import java.util.List;

/**
 * Response for the honor board request. The presenter reads loginFlag first: 0 shows
 * answer_record, 1 and 2 send the user back with a message.
 */
public class HonorChartsBean {

    private String paper_id;
    /**
     * Defaults to 0 when never set, which the presenter handles the same as an explicit 0 and goes
     * on to read answer_record.
     */
    private int loginFlag;
    /**
     * May be null. The presenter then shows nothing.
     */
    private List<AnswerRecordBean> answer_record;

    public int getLoginFlag(){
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<AnswerRecordBean> getAnswer_record() {
        return answer_record;
    }

    public void setAnswer_record(List<AnswerRecordBean> answer_record) {
        this.answer_record = answer_record;
    }

    /**
     * One student's row on the honor board.
     */
    public static class AnswerRecordBean {

        private String student_id;
        private String student_name;
        /**
         * Plain int, so an unset rate reads as 0 and cannot be told apart from a real zero.
         */
        private int correct_rate;
        private int status;
        /**
         * Typed Object, so it holds whatever value the setter received; callers must check its
         * runtime type before casting.
         */
        private Object question_id;
        /**
         * Separate from the outer String paper_id and not kept in step with it.
         */
        private Object paper_id;
        private int question_current;
        /**
         * Object like question_id, so no type is enforced here.
         */
        private Object class_no;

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

        public Object getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(Object question_id) {
            this.question_id = question_id;
        }

        public Object getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(Object paper_id) {
            this.paper_id = paper_id;
        }

        public int getQuestion_current() {
            return question_current;
        }

        public void setQuestion_current(int question_current) {
            this.question_current = question_current;
        }

        public Object getClass_no() {
            return class_no;
        }

        /**
         * Stores the reference as given, with no null check.
         */
        public void setClass_no(Object class_no) {
            this.class_no = class_no;
        }
    }
}
