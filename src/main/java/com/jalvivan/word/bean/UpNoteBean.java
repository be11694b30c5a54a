/*
 * Payload wrapper whose param holds one content string; unlike SaveNoteBean, it carries no
 * resource id.
 */
package com.jalvivan.word.bean;

public class UpNoteBean {
    private UpNoteInfo param;

    public UpNoteBean() {
    }

    public UpNoteInfo getParam() {
        return param;
    }

    public void setParam(UpNoteInfo param) {
        this.param = param;
    }

    public static class UpNoteInfo {
        private String content;

        public UpNoteInfo() {
        }

        /**
         * Content is stored as given, and null or empty text is not rejected.
         */
        public UpNoteInfo(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
