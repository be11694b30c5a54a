/*
 * Payload wrapper whose param names one resource by id together with an int type.
 */
package com.jalvivan.word.bean;

public class EnshrineBean {
    private EnshrineInfo param;

    public EnshrineBean() {
    }

    public EnshrineInfo getParam() {
        return param;
    }

    public void setParam(EnshrineInfo param) {
        this.param = param;
    }

    public static class EnshrineInfo {
        private String resId;
        private int type;

        public EnshrineInfo() {
        }

        /**
         * Fills both fields at once. With the empty constructor, resId stays null and type stays 0
         * until the setters run.
         */
        public EnshrineInfo(String resId, int type) {
            this.resId = resId;
            this.type = type;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
