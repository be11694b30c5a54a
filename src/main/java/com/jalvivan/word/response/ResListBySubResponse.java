/*
 * Maps a data array of resource items, each with an id, name, cover image URL, createTime string,
 * and view and star counts.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class ResListBySubResponse extends BaseResponse {
    /**
     * Null when the reply has no data array.
     */
    @JSONField(name = "data")
    private List<ResListBySubInfo> list;

    public ResListBySubResponse() {
    }

    public List<ResListBySubInfo> getList() {
        return list;
    }

    public void setList(List<ResListBySubInfo> list) {
        this.list = list;
    }

    /**
     * Lacks the parentId and tags that ResListResponse items carry, so the two item types are not
     * interchangeable.
     */
    public static class ResListBySubInfo {
        private String id;
        private String name;
        private String coverImgUrl;
        /**
         * Kept as raw text; no date parsing happens here.
         */
        private String createTime;
        /**
         * viewTimes and starTimes are ints that default to 0 when absent, so a missing count shows
         * up as zero.
         */
        private int viewTimes;
        private int starTimes;

        public ResListBySubInfo() {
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

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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
