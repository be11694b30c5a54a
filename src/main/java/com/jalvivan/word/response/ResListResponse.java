/*
 * Maps a data array of resources, each with its id, the parentId it sits under, a name, a cover
 * image URL, a tags string, and view and star counts.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class ResListResponse extends BaseResponse {
    /**
     * Null, not empty, when the reply omits data.
     */
    @JSONField(name = "data")
    private List<ResListResponseInfo> list;

    public ResListResponse() {
    }

    public List<ResListResponseInfo> getList() {
        return list;
    }

    public void setList(List<ResListResponseInfo> list) {
        this.list = list;
    }

    /**
     * ResVideoListResponse declares a nested class with this same simple name but different
     * fields, so imports must name the outer class to get the right one.
     */
    public static class ResListResponseInfo {
        private String id;
        private String parentId;
        private String name;
        private String coverImgUrl;
        /**
         * Tags arrive as a single string; nothing here splits them into separate tags.
         */
        private String tags;
        /**
         * Both counters default to 0 when their keys are missing.
         */
        private int viewTimes;
        private int starTimes;

        public ResListResponseInfo() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public int getViewTimes() {
            return viewTimes;
        }

        public void setViewTimes(int viewTimes) {
            this.viewTimes = viewTimes;
        }

        public int getStarTimes() {
            return starTimes;
        }

        public void setStarTimes(int starTimes) {
            this.starTimes = starTimes;
        }
    }
}
