/*
 * Payload wrapper whose param holds a feedback content text and a contact string.
 */
package com.jalvivan.word.bean;

public class FeedBackBean {
    private FeedBackInfo param;

    public FeedBackBean() {
    }

    public FeedBackInfo getParam() {
        return param;
    }

    public void setParam(FeedBackInfo param) {
        // Replaces the whole info object rather than merging fields into the old one.
        this.param = param;
    }

    public static class FeedBackInfo {
        private String content;
        private String contact;

        public FeedBackInfo() {
        }

        /**
         * Both fields are stored exactly as passed; empty or null content is not rejected here.
         */
        public FeedBackInfo(String content, String contact) {
            this.content = content;
            this.contact = contact;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}
