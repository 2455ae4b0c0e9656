/*
 * Mirrors a practice result response: loginFlag plus a DataBean holding stars, status and a
 * resultList with one question_id and integer result per question. Values are stored as given;
 * nothing here totals the results or derives stars from them.
 */
package com.misalia.czmath.beans;

import java.util.List;

public class PracticeResultBean {

    /**
     * data : {"resultList":[{"question_id":"0001","result":0},{"question_id":"0002","result":1},{"question_id":"0003","result":1}],"stars":2,"status":1}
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
         * resultList : [{"question_id":"0001","result":0},{"question_id":"0002","result":1},{"question_id":"0003","result":1}]
         * stars : 2
         * status : 1
         */

        private int stars;
        private int status;
        /**
         * Entries keep the input order; the sample lists three questions.
         */
        private List<ResultListBean> resultList;

        public int getStars() {
            return stars;
        }

        public int getStatus() {
            return status;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public static class ResultListBean {
            /**
             * question_id : 0001
             * result : 0
             */

            private String question_id;
            /**
             * A plain int; the sample shows 0 and 1, and no range is enforced.
             */
            private int result;

            /**
             * question_id is a String, so ids such as "0001" keep their leading zeros.
             */
            public String getQuestion_id() {
                return question_id;
            }

            public int getResult() {
                return result;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public void setResult(int result) {
                this.result = result;
            }
        }
    }
}
