/*
 * Reads the server's course-tree answer. The JSON "data" array becomes a list of VideoCourseBean
 * items. Each item holds a course's id, name, stDesc text, cover image URL, creation time as text,
 * a view count and a star count. Each item also has a selcet flag that nothing in this file sets,
 * so it stays false unless the JSON or a caller sets it.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class VideoCourseResponse extends BaseResponse {
    /**
     * The field is bound to the JSON key "data", not "list". So getList returns whatever the
     * server sends under "data", and it stays null when that key is absent.
     */
    @JSONField(name = "data")
    private List<VideoCourseBean> list;

    public VideoCourseResponse() {
    }

    public List<VideoCourseBean> getList() {
        return list;
    }

    public void setList(List<VideoCourseBean> list) {
        this.list = list;
    }

    /**
     * fastjson fills this item through its no-argument constructor and the setter pairs, so
     * removing either breaks parsing.
     */
    public static class VideoCourseBean {
        private String id;
        private String name;
        private String stDesc;
        private String coverImgUrl;
        private String createTime;
        /**
         * The counts are primitive ints, so a missing or null JSON value leaves 0 instead of null.
         */
        private int viewTimes;
        private int starTimes;
        /**
         * This field defaults to false and stays that way unless a setSelcet call or a matching
         * JSON key changes it.
         */
        private boolean selcet;

        public VideoCourseBean() {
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

        public String getStDesc() {
            return stDesc;
        }

        public void setStDesc(String stDesc) {
            this.stDesc = stDesc;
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

        public boolean isSelcet() {
            return selcet;
        }

        public void setSelcet(boolean selcet) {
            this.selcet = selcet;
        }
    }
}
