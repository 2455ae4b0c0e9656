/*
 * Holds a statistics response built around three lists: type entries, level entries with done and
 * total counts, and competition entries. Only the nested CompetitionListBean can pass through an
 * Android Parcel, so a single competition can be handed to another component while the outer bean
 * and the other nested beans cannot. If a reflection-based mapper such as Gson fills these
 * classes, each field name, underscores included, is the key it reads, so renaming a field changes
 * which key it binds to.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StatisticsMatchBean {

    private int loginFlag;
    /**
     * Held as a String, while LevelListBean.level_id is an int, so matching this value against a
     * level entry needs a conversion on one side.
     */
    private String level_id;
    private List<TypeListBean> type_list;
    private List<LevelListBean> level_list;
    private List<CompetitionListBean> competition_list;

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public void setType_list(List<TypeListBean> type_list) {
        this.type_list = type_list;
    }

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<LevelListBean> level_list) {
        this.level_list = level_list;
    }

    public List<CompetitionListBean> getCompetition_list() {
        return competition_list;
    }

    public void setCompetition_list(List<CompetitionListBean> competition_list) {
        this.competition_list = competition_list;
    }

    public static class TypeListBean {

        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Distinct from StatisticsPracticeBean.DataBean.LevelListBean, which has only an id and a
     * name; outside code must qualify by the outer class to pick one.
     */
    public static class LevelListBean {

        private int level_id;
        private String level_name;
        private String level_stage;
        /**
         * The done count and levelAllCount are independent ints; nothing here checks that the done
         * count stays at or below the total, or that the total is above zero.
         */
        private int levelHasDoneCount;
        private int levelAllCount;
        /**
         * The element type is left open, so readers get elements as Object and must cast them;
         * with Gson, JSON objects in such a list arrive as maps rather than typed beans.
         */
        private List<?> knowledgeList;

        public int getLevelAllCount() {
            return levelAllCount;
        }

        public void setLevelAllCount(int levelAllCount) {
            this.levelAllCount = levelAllCount;
        }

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

        public List<?> getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(List<?> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }
    }

    /**
     * Implements Parcelable so an entry can be put in an Intent or Bundle; writeToParcel, the
     * Parcel constructor and CREATOR form one contract and must change together.
     */
    public static class CompetitionListBean implements Parcelable {

        private int id;
        private String teacher_id;
        private String paper_id;
        private String starttime;
        private String endtime;
        private String class_no;
        private String class_name;
        private int flag;
        private String paper_rate;
        private int student_num;
        private String name;
        private int carry_num;
        private int question_num;
        /**
         * Written and read last in the parcel; a new field must go at the same position in both
         * writeToParcel and the Parcel constructor.
         */
        private int time;

        public void setTime(int time) {
            this.time = time;
        }

        public int getTime() {
            return time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getClass_no() {
            return class_no;
        }

        public void setClass_no(String class_no) {
            this.class_no = class_no;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getPaper_rate() {
            return paper_rate;
        }

        public void setPaper_rate(String paper_rate) {
            this.paper_rate = paper_rate;
        }

        public int getStudent_num() {
            return student_num;
        }

        public void setStudent_num(int student_num) {
            this.student_num = student_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCarry_num() {
            return carry_num;
        }

        public void setCarry_num(int carry_num) {
            this.carry_num = carry_num;
        }

        public int getQuestion_num() {
            return question_num;
        }

        public void setQuestion_num(int question_num) {
            this.question_num = question_num;
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this one is kept for plain construction and for mappers that instantiate through it.
         */
        public CompetitionListBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor, the only special content this bit
            // mask reports.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel stores values by position, not by name, so this sequence of six ints and
            // eight strings must match the reads in the Parcel constructor exactly; swapping two
            // writes shifts every later value. Null strings are allowed, since writeString records
            // them and readString returns null.
            dest.writeInt(this.id);
            dest.writeString(this.teacher_id);
            dest.writeString(this.paper_id);
            dest.writeString(this.starttime);
            dest.writeString(this.endtime);
            dest.writeString(this.class_no);
            dest.writeString(this.class_name);
            dest.writeInt(this.flag);
            dest.writeString(this.paper_rate);
            dest.writeInt(this.student_num);
            dest.writeString(this.name);
            dest.writeInt(this.carry_num);
            dest.writeInt(this.question_num);
            dest.writeInt(this.time);
        }

        /**
         * Reads fields in the same sequence writeToParcel wrote them; being protected, outside
         * code normally goes through CREATOR.
         */
        protected CompetitionListBean(Parcel in) {
            this.id = in.readInt();
            this.teacher_id = in.readString();
            this.paper_id = in.readString();
            this.starttime = in.readString();
            this.endtime = in.readString();
            this.class_no = in.readString();
            this.class_name = in.readString();
            this.flag = in.readInt();
            this.paper_rate = in.readString();
            this.student_num = in.readInt();
            this.name = in.readString();
            this.carry_num = in.readInt();
            this.question_num = in.readInt();
            this.time = in.readInt();
        }

        /**
         * Android looks up this field by the exact name CREATOR when rebuilding the object from a
         * Parcel; without it unparcelling fails at runtime.
         */
        public static final Creator<CompetitionListBean> CREATOR = new Creator<CompetitionListBean>() {
            @Override
            public CompetitionListBean createFromParcel(Parcel source) {
                return new CompetitionListBean(source);
            }

            @Override
            public CompetitionListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                return new CompetitionListBean[size];
            }
        };
    }
}
