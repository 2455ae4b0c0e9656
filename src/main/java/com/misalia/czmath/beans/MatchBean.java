/*
 * Holds the competition list reply: a login flag, the student's competitions, and levels that each
 * pair an id with a name. CompetitionListBean is Parcelable, so a single competition can be passed
 * whole to another screen. The two lists are only read through their getters.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of competition/competition_list.action: the student's competitions and the levels.
 */
public class MatchBean {

    private int loginFlag;
    private List<CompetitionListBean> competition_list;
    private List<LevelListBean> level_list;

    public int getLoginFlag() {
        return loginFlag;
    }

    public List<CompetitionListBean> getCompetition_list() {
        return competition_list;
    }

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    public static class LevelListBean {

        private int level_id;
        private String level_name;

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_name() {
            return level_name;
        }
    }

    /**
     * One competition. flag: 0 not open yet, 1 open (not submitted), 2 submitted. endtime is
     * "yyyy-MM-dd HH:mm:ss", time the minutes allowed, use_time the minutes used.
     */
    public static class CompetitionListBean implements Parcelable {

        /**
         * paper_rate is kept as text, and endtime is a date string that the reader must parse
         * itself.
         */
        private String paper_id;
        private String name;
        private int question_num;
        private int flag;
        private String endtime;
        private String paper_rate;
        private int use_time;
        private int time;

        public String getPaper_id() {
            return paper_id;
        }

        public String getName() {
            return name;
        }

        public int getQuestion_num() {
            return question_num;
        }

        public int getFlag() {
            return flag;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getPaper_rate() {
            return paper_rate;
        }

        public int getUse_time() {
            return use_time;
        }

        public int getTime() {
            return time;
        }

        /**
         * Unlike PaperListBean, it has a public no-arg constructor, so an empty competition can be
         * built in code. Every field is then null or 0, and flag 0 reads as not open yet.
         */
        public CompetitionListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is string, string, int, int, string, string, int, int. The Parcel
            // constructor below must read in this same order.
            dest.writeString(this.paper_id);
            dest.writeString(this.name);
            dest.writeInt(this.question_num);
            dest.writeInt(this.flag);
            dest.writeString(this.endtime);
            dest.writeString(this.paper_rate);
            dest.writeInt(this.use_time);
            dest.writeInt(this.time);
        }

        /**
         * Relies on the Parcel being in writeToParcel's order. Reading flag before question_num
         * would silently swap those two ints rather than fail.
         */
        protected CompetitionListBean(Parcel in) {
            this.paper_id = in.readString();
            this.name = in.readString();
            this.question_num = in.readInt();
            this.flag = in.readInt();
            this.endtime = in.readString();
            this.paper_rate = in.readString();
            this.use_time = in.readInt();
            this.time = in.readInt();
        }

        /**
         * Android looks up this public static final field by name whenever a CompetitionListBean
         * extra is read back.
         */
        public static final Creator<CompetitionListBean> CREATOR = new Creator<CompetitionListBean>() {
            @Override
            public CompetitionListBean createFromParcel(Parcel source) {
                return new CompetitionListBean(source);
            }

            @Override
            public CompetitionListBean[] newArray(int size) {
                // Gives an array of null slots, which createFromParcel then fills one by one.
                return new CompetitionListBean[size];
            }
        };
    }
}
