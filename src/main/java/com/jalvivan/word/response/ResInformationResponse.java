/*
 * Maps the detail reply for one resource: the data object holds its id, name, detail text,
 * resContent, cover image URL and three integer values. Text fields stay null when absent, and
 * integer fields fall back to 0.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;

public class ResInformationResponse extends BaseResponse {
    /**
     * Read from the data key; null if the reply carries no object.
     */
    @JSONField(name = "data")
    private ResInformationInfo result;

    public ResInformationResponse() {
    }

    public ResInformationInfo getResult() {
        return result;
    }

    public void setResult(ResInformationInfo result) {
        this.result = result;
    }

    public static class ResInformationInfo {
        private String id;
        private String name;
        private String detail;
        /**
         * resContent is kept as a raw string; nothing here parses or validates it.
         */
        private String resContent;
        private String coverImgUrl;
        /**
         * starTimes and starType are separate values; a missing starType leaves 0, which cannot be
         * told apart from an explicit 0.
         */
        private int starTimes;
        private int starType;
        /**
         * resTime is an int with no unit recorded here; a missing key leaves 0.
         */
        private int resTime;

        public ResInformationInfo() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getResContent() {
            return resContent;
        }

        public void setResContent(String resContent) {
            this.resContent = resContent;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public int getStarTimes() {
            return starTimes;
        }

        public void setStarTimes(int starTimes) {
            this.starTimes = starTimes;
        }

        public int getStarType() {
            return starType;
        }

        public void setStarType(int starType) {
            this.starType = starType;
        }

        public int getResTime() {
            return resTime;
        }

        public void setResTime(int resTime) {
            this.resTime = resTime;
        }
    }
}
