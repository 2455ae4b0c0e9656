/*
 * Mirrors a practice paper response: loginFlag plus a DataBean. The DataBean holds the current
 * level, a list of LevelListBean entries pairing a level name with a numeric id, a list of
 * knowledge points and two proportion strings. KnowledgePointListBean is the only Parcelable type,
 * so single knowledge points can be passed through an Android Parcel. Its Parcel constructor and
 * writeToParcel must keep the same field order. The other types only store values given through
 * setters.
 */
package com.misalia.czmath.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PracticePaperBean {

    /**
     * data : {"level_list":[{"level_name":"统计专题","level_id":100},{"level_name":"平均数专题","level_id":10000}],"level":100,"knowledgePointList":[{"name":"综合趋势","stars":0,"knowledge_id":"4.1","status":0},{"name":"频数分布","stars":3,"knowledge_id":"4.2","status":1}]}
     * loginFlag : 1
     */

    private DataBean data;
    private int loginFlag;

    public DataBean getData() {
        return data;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public static class DataBean {
        /**
         * level_list : [{"level_name":"统计专题","level_id":100},{"level_name":"平均数专题","level_id":10000}]
         * level : 100
         * knowledgePointList : [{"name":"综合趋势","stars":0,"knowledge_id":"4.1","status":0},{"name":"频数分布","stars":3,"knowledge_id":"4.2","status":1}]
         */

        private int level;
        /**
         * In the sample, level 100 equals the level_id of the first entry; nothing here checks
         * that level matches any entry.
         */
        private List<LevelListBean> level_list;
        private List<KnowledgePointListBean> knowledgePointList;
        /**
         * proportion and videoProportion are strings not shown in the sample. They are null until
         * set, and any numeric use needs parsing.
         */
        private String proportion;
        private String videoProportion;

        public int getLevel() {
            return level;
        }

        public List<LevelListBean> getLevel_list() {
            return level_list;
        }

        public List<KnowledgePointListBean> getKnowledgePointList() {
            return knowledgePointList;
        }

        public String getProportion() {
            return proportion;
        }

        public String getVideoProportion() {
            return videoProportion;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevel_list(List<LevelListBean> level_list) {
            this.level_list = level_list;
        }

        public void setKnowledgePointList(List<KnowledgePointListBean> knowledgePointList) {
            this.knowledgePointList = knowledgePointList;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public void setVideoProportion(String videoProportion) {
            this.videoProportion = videoProportion;
        }

        public static class LevelListBean {
            /**
             * level_name : 统计专题
             * level_id : 100
             */

            private String level_name;
            private int level_id;

            public String getLevel_name() {
                return level_name;
            }

            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }
        }

        public static class KnowledgePointListBean implements Parcelable {
            /**
             * name : 综合趋势
             * stars : 0
             * knowledge_id : 4.1
             * status : 0
             */

            private String name;
            private int stars;
            private String knowledge_id;
            private int status;
            /**
             * videoStars, videoId and description are not in the sample JSON; they default to 0, 0
             * and null but still travel through the Parcel.
             */
            private int videoStars;
            private int videoId;
            private String description;

            /**
             * Reads in the order knowledge_id, name, description, status, stars, videoId,
             * videoStars, which differs from the declaration order. Only the match with
             * writeToParcel matters, because Parcel values carry no names.
             */
            protected KnowledgePointListBean(Parcel in) {
                knowledge_id = in.readString();
                name = in.readString();
                description = in.readString();
                status = in.readInt();
                stars = in.readInt();
                videoId = in.readInt();
                videoStars = in.readInt();
            }

            /**
             * Android calls this to rebuild one point, or an array of the given size, from a
             * Parcel.
             */
            public static final Creator<KnowledgePointListBean> CREATOR = new Creator<KnowledgePointListBean>() {
                @Override
                public KnowledgePointListBean createFromParcel(Parcel in) {
                    return new KnowledgePointListBean(in);
                }

                @Override
                public KnowledgePointListBean[] newArray(int size) {
                    return new KnowledgePointListBean[size];
                }
            };

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public int getStars() {
                return stars;
            }

            /**
             * knowledge_id is a string such as "4.1", compared as text.
             */
            public String getKnowledge_id() {
                return knowledge_id;
            }

            public int getStatus() {
                return status;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStars(int stars) {
                this.stars = stars;
            }

            public void setKnowledge_id(String knowledge_id) {
                this.knowledge_id = knowledge_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getVideoStars() {
                return videoStars;
            }

            public int getVideoId() {
                return videoId;
            }

            public void setVideoStars(int videoStars) {
                this.videoStars = videoStars;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            @Override
            public int describeContents() {
                // Zero means the flattened data holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in the same order as the Parcel constructor's reads; a new field goes
                // at the same position in both.
                dest.writeString(knowledge_id);
                dest.writeString(name);
                dest.writeString(description);
                dest.writeInt(status);
                dest.writeInt(stars);
                dest.writeInt(videoId);
                dest.writeInt(videoStars);
            }

            /**
             * The Parcel constructor removes Java's implicit default one, so this no-argument
             * constructor is declared explicitly.
             */
            public KnowledgePointListBean() {
            }
        }
    }
}
