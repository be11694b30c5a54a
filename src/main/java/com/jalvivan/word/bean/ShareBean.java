/*
 * Payload wrapper whose param names a single resource id.
 */
package com.jalvivan.word.bean;

public class ShareBean {
    private ShareInfo param;

    public ShareBean() {
    }

    public ShareInfo getParam() {
        return param;
    }

    public void setParam(ShareInfo param) {
        this.param = param;
    }

    public static class ShareInfo {
        private String resId;

        public ShareInfo() {
        }

        /**
         * The empty constructor leaves resId null, while this one sets it directly with no checks.
         */
        public ShareInfo(String resId) {
            this.resId = resId;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }
    }
}
