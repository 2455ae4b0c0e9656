/*
 * Holds the home page reply as read-only fields: a login flag and three lists of nested beans.
 * Only PaperListBean can be parceled, so one chosen paper can be put in an Intent extra while the
 * level and type lists stay with the screen that received them.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of deploy/Homepage.action: the levels and paper types for the pickers and the papers of
 * the chosen level and type.
 */
public class HomeMatchBean {
    private int loginFlag;
    private List<LevelListBean> levelList;
    private List<TypeListBean> type_list;
    private List<PaperListBean> paperList;

    public int getLoginFlag() {
        return loginFlag;
    }

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public List<PaperListBean> getPaperList() {
        return paperList;
    }

    /**
     * Pairs a numeric id with a text label. It has the same shape as TypeListBean but different
     * field names, and it is a different class from MatchBean.LevelListBean.
     */
    public static class LevelListBean {
        private int level_id;
        private String level_stage;

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_stage() {
            return level_stage;
        }
    }

    public static class TypeListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Parcelable, as the "paper" extra of TestPapersActivity and SetMatchActivity.
     */
    public static class PaperListBean implements Parcelable {
        /**
         * The order of these six fields is the order writeToParcel writes them: string, string,
         * int, string, string, int.
         */
        private String paper_id;
        private String paper_name;
        private int itemCount;
        private String class_name;
        private String class_no;
        private int time;

        public String getPaper_id() {
            return paper_id;
        }

        public String getPaper_name() {
            return paper_name;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getClass_no() {
            return class_no;
        }

        public int getTime() {
            return time;
        }

        /**
         * Reads in exactly the order writeToParcel writes. If either side is reordered alone,
         * every later value shifts; for example, itemCount would be read from the bytes of a
         * string.
         */
        protected PaperListBean(Parcel in) {
            paper_id = in.readString();
            paper_name = in.readString();
            itemCount = in.readInt();
            class_name = in.readString();
            class_no = in.readString();
            time = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the Parcel constructor field for field. A field added here without a
            // matching read there corrupts everything read after it.
            dest.writeString(paper_id);
            dest.writeString(paper_name);
            dest.writeInt(itemCount);
            dest.writeString(class_name);
            dest.writeString(class_no);
            dest.writeInt(time);
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields holds a file descriptor.
            return 0;
        }

        /**
         * Android finds this public static final field by name to rebuild a PaperListBean when the
         * extra is read back.
         */
        public static final Creator<PaperListBean> CREATOR = new Creator<PaperListBean>() {
            @Override
            public PaperListBean createFromParcel(Parcel in) {
                return new PaperListBean(in);
            }

            @Override
            public PaperListBean[] newArray(int size) {
                // Used when an array of papers is unparceled. Its slots start as null and are then
                // filled by createFromParcel.
                return new PaperListBean[size];
            }
        };
    }
}
