package com.misalia.czmath.beans;

import java.util.List;

/**
 * Reply of testground/questionAnalysis.action: one practice question with its options, the right
 * answer, the student's last answer and the analysis.
 */
public class PracticeAnalyzeBean {

    private int loginFlag;
    private DataBean data;

    public int getLoginFlag() {
        return loginFlag;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private List<String> options;
        private String ans;
        private String myAns;
        private String analysis;

        public String getContent() {
            return content;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getAns() {
            return ans;
        }

        public String getMyAns() {
            return myAns;
        }

        public String getAnalysis() {
            return analysis;
        }
    }
}
