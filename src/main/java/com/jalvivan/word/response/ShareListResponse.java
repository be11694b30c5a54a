/*
 * Maps a data array of shareable items. Each carries an id and parentId, a name and stDesc, a
 * cover URL, a createTime string, an orderNo, view and star counts, and a mutable select flag.
 * Because the flag sits on the parsed item, setting it changes the object seen by every holder of
 * that item.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class ShareListResponse extends BaseResponse {
    /**
     * Null when the reply has no data array.
     */
    @JSONField(name = "data")
    private List<ShareListInfo> list;

    public ShareListResponse() {
    }

    public List<ShareListInfo> getList() {
        return list;
    }

    public void setList(List<ShareListInfo> list) {
        this.list = list;
    }

    public static class ShareListInfo {
        private String id;
        private String parentId;
        private String name;
        private String stDesc;
        private String coverImgUrl;
        /**
         * Kept as a raw string; nothing here parses it.
         */
        private String createTime;
        /**
         * orderNo, viewTimes and starTimes are ints and default to 0 when their keys are absent.
         */
        private int orderNo;
        private int viewTimes;
        private int starTimes;
        /**
         * Starts false on each parse unless the payload has a select key, so the items from a
         * fresh fetch never carry over selections made on earlier items.
         */
        private boolean select;

        public ShareListInfo() {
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

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
