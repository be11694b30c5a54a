/*
 * Payload wrapper whose param holds one int resType.
 */
package com.jalvivan.word.bean;

public class ResListBean {
    private ResListInfo param;

    public ResListBean() {
    }

    public ResListInfo getParam() {
        return param;
    }

    public void setParam(ResListInfo param) {
        this.param = param;
    }

    public static class ResListInfo {
        private int resType;

        public ResListInfo() {
        }

        /**
         * With the empty constructor, resType stays 0 until setResType runs.
         */
        public ResListInfo(int resType) {
            this.resType = resType;
        }

        public int getResType() {
            return resType;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }
    }
}
