/*
 * Mirrors a settings info response: paper_id, time, loginFlag, userid and a classList of
 * ClassListBean entries. Each entry describes one class with its number, name, flag and id, plus
 * optional teacher, paper and time range. Several ClassListBean fields are typed Object because
 * the sample shows null in some entries and text in others. Callers must therefore check for null
 * and for the type before casting. Nothing here validates or derives values.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class SetInfoBean {
    /**
     * classList : [{"class_no":"0003024","teacher_id":null,"paper_id":null,"class_name":"","starttime":null,"endtime":null,"flag":1,"id":13},{"class_no":"0002002","teacher_id":null,"paper_id":null,"class_name":"","starttime":"2018-12-07 12:00:00","endtime":"2018-12-21 12:00:00","flag":4,"id":25}]
     * paper_id : PA_CHO_A3
     * time : 0
     * loginFlag : 1
     * userid :
     */
    private String paper_id;
    /**
     * An int that is 0 in the sample; no unit or range is set here.
     */
    private int time;
    private int loginFlag;
    private String userid;
    private List<ClassListBean> classList;

    /**
     * Returns the stored list, not a copy; it is null if setClassList never ran.
     */
    public List<ClassListBean> getClassList() {
        return classList;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public int getTime() {
        return time;
    }

    public String getUserid() {
        return userid;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public static class ClassListBean {
        /**
         * class_no : 0003024
         * teacher_id : null
         * paper_id : null
         * class_name :
         * starttime : null
         * endtime : null
         * flag : 1
         * id : 13
         */
        private String class_no;
        /**
         * teacher_id, paper_id, starttime and endtime are Object. starttime is null in one sample
         * entry and text in the other, so read them with a null check and instanceof before
         * casting to String.
         */
        private Object teacher_id;
        /**
         * This per-class paper_id is separate from the outer String paper_id; setting one does not
         * change the other.
         */
        private Object paper_id;
        private String class_name;
        private Object starttime;
        private Object endtime;
        /**
         * The sample shows 1 and 4; no range is enforced.
         */
        private int flag;
        private int id;

        public String getClass_name() {
            return class_name;
        }

        /**
         * class_no is a String, so numbers such as "0003024" keep their leading zeros.
         */
        public String getClass_no() {
            return class_no;
        }

        public Object getEndtime() {
            return endtime;
        }

        public int getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public Object getPaper_id() {
            return paper_id;
        }

        public Object getStarttime() {
            return starttime;
        }

        public Object getTeacher_id() {
            return teacher_id;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setClass_no(String class_no) {
            this.class_no = class_no;
        }

        public void setEndtime(Object endtime) {
            this.endtime = endtime;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPaper_id(Object paper_id) {
            this.paper_id = paper_id;
        }

        public void setStarttime(Object starttime) {
            this.starttime = starttime;
        }

        public void setTeacher_id(Object teacher_id) {
            this.teacher_id = teacher_id;
        }
    }
}
