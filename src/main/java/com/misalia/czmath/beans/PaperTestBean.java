/*
 * Mirrors a paper response as nested types. The top level holds size, loginFlag, userid and a list
 * of ResultBean; each ResultBean holds status, message and one DataBean. Each DataBean holds a
 * question's stem, difficulty, ability scores and a list of QsBean sub-questions. Data moves only
 * through getters and setters: nothing computes or checks values, and getters hand back the stored
 * lists themselves. ResultBean's donestate is absent from the sample JSON and is the only field
 * here given an explicit starting value.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class PaperTestBean {


    /**
     * size : 1
     * result : [{"status":1,"message":"Success","data":{"qs":[{"ans":"0","opts":["47","80","60","75"],"exp":"","desc":"甲、乙两人每分别行走50米和60米，如果两人同时从A地出发1.5小时后，甲、乙两人在途中相距多少米？","context":"0","tag_sub_ids":[],"tag_ids":["1.1","1.2","1.3"],"score":100}],"__v":0,"_id":"5c4e9606724a11e61ee1b5b7","type":1,"difficulty":2,"stem":"甲、乙两人同时从A地出发1.5小时后，甲、乙两人在途中相距多少米？","data_ability":3,"calc_ability":2,"appl_ability":4,"spatial_ability":2}}]
     * loginFlag : 1
     * userid :
     */
    private int size;
    private int loginFlag;
    private String userid;
    /**
     * The sample holds one element, matching size 1. Nothing here ties size to result.size(), so
     * the two agree only if the input makes them agree.
     */
    private List<ResultBean> result;


    public int getSize() {
        return size;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it change this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public String getUserid() {
        return userid;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public static class ResultBean {
        /**
         * status : 1
         * message : Success
         * data : {"qs":[{"ans":"0","opts":["47","80","60","75"],"exp":"","desc":"甲、乙两人每分别行走50米和60米，如果两人同时从A地出发1.5小时后，甲、乙两人在途中相距多少米？","context":"0","tag_sub_ids":[],"tag_ids":["1.1","1.2","1.3"],"score":100}],"__v":0,"_id":"5c4e9606724a11e61ee1b5b7","type":1,"difficulty":2,"stem":"甲、乙两人同时从A地出发1.5小时后，甲、乙两人在途中相距多少米？","data_ability":3,"calc_ability":2,"appl_ability":4,"spatial_ability":2}
         */

        private int status;
        /**
         * Starts at 0 and does not appear in the sample JSON, so it stays 0 unless setDonestate is
         * called or the input carries that key.
         */
        private int donestate = 0;
        private String message;
        /**
         * One DataBean per result; in the sample the question itself lives here rather than at the
         * top level.
         */
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public int getDonestate() {
            return donestate;
        }
        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public void setDonestate(int donestate) {
            this.donestate = donestate;
        }
        public void setMessage(String message) {
            this.message = message;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * qs : [{"ans":"0","opts":["47","80","60","75"],"exp":"","desc":"甲、乙两人每分别行走50米和60米，如果两人同时从A地出发1.5小时后，甲、乙两人在途中相距多少米？","context":"0","tag_sub_ids":[],"tag_ids":["1.1","1.2","1.3"],"score":100}]
             * __v : 0
             * _id : 5c4e9606724a11e61ee1b5b7
             * type : 1
             * difficulty : 2
             * stem : 甲、乙两人同时从A地出发1.5小时后，甲、乙两人在途中相距多少米？
             * data_ability : 3
             * calc_ability : 2
             * appl_ability : 4
             * spatial_ability : 2
             */
            private String _id;
            private int type;
            private int difficulty;
            private String stem;
            /**
             * data_ability, calc_ability, appl_ability and spatial_ability are plain ints (3, 2, 4
             * and 2 in the sample) with no range checks here.
             */
            private int data_ability;
            private int calc_ability;
            private int appl_ability;
            private int spatial_ability;
            /**
             * Sub-questions of this question. The sample's __v key has no matching field, so that
             * value is not kept.
             */
            private List<QsBean> qs;

            public int getAppl_ability() {
                return appl_ability;
            }

            public int getCalc_ability() {
                return calc_ability;
            }

            public int getData_ability() {
                return data_ability;
            }

            public int getDifficulty() {
                return difficulty;
            }

            /**
             * Returns the stored list, not a copy; it is null if setQs was never called.
             */
            public List<QsBean> getQs() {
                return qs;
            }

            public int getSpatial_ability() {
                return spatial_ability;
            }

            public String getStem() {
                return stem;
            }

            public int getType() {
                return type;
            }

            /**
             * get_id and set_id keep the leading underscore of the _id key.
             */
            public String get_id() {
                return _id;
            }



            public void setAppl_ability(int appl_ability) {
                this.appl_ability = appl_ability;
            }

            public void setCalc_ability(int calc_ability) {
                this.calc_ability = calc_ability;
            }

            public void setData_ability(int data_ability) {
                this.data_ability = data_ability;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public void setQs(List<QsBean> qs) {
                this.qs = qs;
            }

            public void setSpatial_ability(int spatial_ability) {
                this.spatial_ability = spatial_ability;
            }

            public void setStem(String stem) {
                this.stem = stem;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            /**
             * One sub-question: text in desc, choices in opts, an answer string ans, exp (empty in
             * the sample), tags and a score.
             */
            public static class QsBean {
                /**
                 * ans : 0
                 * opts : ["47","80","60","75"]
                 * exp :
                 * desc : 甲、乙两人每分别行走50米和60米，如果两人同时从A地出发1.5小时后，甲、乙两人在途中相距多少米？
                 * context : 0
                 * tag_sub_ids : []
                 * tag_ids : ["1.1","1.2","1.3"]
                 * score : 100
                 */
                private String ans;
                private String exp;
                private String desc;
                private String context;
                /**
                 * Score is an int (100 in the sample); nothing here totals or limits it.
                 */
                private int score;
                /**
                 * Choice texts are kept as strings. The sample has four, but the length of the
                 * list is not fixed here.
                 */
                private List<String> opts;
                /**
                 * Typed List<?> because the sample only shows an empty array, so the element type
                 * is unknown; reading elements needs a cast or an instanceof check.
                 */
                private List<?> tag_sub_ids;
                /**
                 * Tag ids are strings such as "1.1", so they compare as text, not as numbers.
                 */
                private List<String> tag_ids;

                /**
                 * ans is a String ("0" in the sample), so a caller that needs a number must parse
                 * it.
                 */
                public String getAns() {
                    return ans;
                }

                public String getContext() {
                    return context;
                }

                public String getDesc() {
                    return desc;
                }

                public String getExp() {
                    return exp;
                }

                public List<String> getOpts() {
                    return opts;
                }

                public int getScore() {
                    return score;
                }

                public List<String> getTag_ids() {
                    return tag_ids;
                }

                public List<?> getTag_sub_ids() {
                    return tag_sub_ids;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public void setContext(String context) {
                    this.context = context;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setExp(String exp) {
                    this.exp = exp;
                }

                public void setOpts(List<String> opts) {
                    this.opts = opts;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag_ids(List<String> tag_ids) {
                    this.tag_ids = tag_ids;
                }

                public void setTag_sub_ids(List<?> tag_sub_ids) {
                    this.tag_sub_ids = tag_sub_ids;
                }
            }
        }
    }
}
