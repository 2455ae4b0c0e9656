/*
 * Holds one paper's results in the same shape as AnswerResultBean: time and rate totals, paper_id,
 * loginFlag and an answer_record list. Its AnswerRecordBean differs in two ways. It is not
 * Parcelable, and it also carries student_name and the question's desc, opts, ans and exp.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class EachStudentDetailBean {

    /**
     * average_time : 4
     * correct_rate : 0
     * question_num : 2
     * all_time : 7
     * paper_id : stu10000201710091240265030
     * loginFlag : 1
     */

    private int average_time;
    private int correct_rate;
    private int question_num;
    /**
     * In the sample, all_time 7 over question_num 2 gives 3 by int division, yet average_time is
     * 4. Recompute nothing from these fields; use average_time as given.
     */
    private int all_time;
    private String paper_id;
    private int loginFlag;
    /**
     * Null until set, and the javadoc sample omits it, so code reading it must allow null.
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
     * Declares no constructor, so only the implicit no-arg one exists. Unlike its namesake in
     * AnswerResultBean, it is not Parcelable and can't be parcelled without changing this class.
     */
    public static class AnswerRecordBean {
        /**
         * id : 192
         * student_id : 10000
         * paper_id : stu10000201710091240265030
         * question_id : itemTest201611081204390001
         * question_result : b
         * status : 1
         */

        private int id;
        private String student_id;
        /**
         * Missing from the javadoc sample; null unless set.
         */
        private String student_name;
        private String paper_id;
        private String question_id;
        private String question_result;
        /**
         * Raw int; the sample shows 1, and this class gives it no meaning.
         */
        private int status;
        // the question (text, options, answer, explanation), read by the teacher's ProblemAnalyzeActivity
        private String desc;
        /**
         * desc, opts, ans and exp have getters but no setters. Nothing in this class assigns them,
         * so they hold null unless filled without the setters.
         */
        private List<String> opts;
        private String ans;
        private String exp;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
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

        public String getDesc() {
            return desc;
        }

        public List<String> getOpts() {
            return opts;
        }

        public String getAns() {
            return ans;
        }

        public String getExp() {
            return exp;
        }
    }
}
