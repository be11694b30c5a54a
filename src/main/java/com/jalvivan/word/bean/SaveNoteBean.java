/*
 * Payload wrapper whose param ties note content to the resource id it belongs to.
 */
package com.jalvivan.word.bean;

public class SaveNoteBean {
    private SaveNoteInfo param;

    public SaveNoteBean() {
    }

    public SaveNoteInfo getParam() {
        return param;
    }

    public void setParam(SaveNoteInfo param) {
        this.param = param;
    }

    public static class SaveNoteInfo {
        private String resId;
        private String content;

        public SaveNoteInfo() {
        }

        /**
         * Both strings are kept as passed; empty content or a null resId is not rejected here, and
         * setParam swaps the whole info object.
         */
        public SaveNoteInfo(String resId, String content) {
            this.resId = resId;
            this.content = content;
        }

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
