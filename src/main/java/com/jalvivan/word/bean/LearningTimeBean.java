/*
 * Payload wrapper whose param records a resource id, a learnTime count and a resType.
 */
package com.jalvivan.word.bean;

public class LearningTimeBean {
    private LearningTimeInfo param;

    public LearningTimeBean() {
    }

    public LearningTimeInfo getParam() {
        return param;
    }

    public void setParam(LearningTimeInfo param) {
        this.param = param;
    }

    public static class LearningTimeInfo {
        private String resId;
        /**
         * A bare int; no unit or range is enforced here.
         */
        private int learnTime;
        private int resType;

        public LearningTimeInfo() {
        }

        /**
         * Argument order is resId, learnTime, resType, and the two ints are easy to swap because
         * the compiler cannot tell them apart.
         */
        public LearningTimeInfo(String resId, int learnTime, int resType) {
            this.resId = resId;
            this.learnTime = learnTime;
            this.resType = resType;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public int getLearnTime() {
            return learnTime;
        }

        public void setLearnTime(int learnTime) {
            this.learnTime = learnTime;
        }

        public int getResType() {
            return resType;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }
    }
}
