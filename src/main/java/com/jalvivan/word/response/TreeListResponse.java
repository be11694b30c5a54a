/*
 * Maps a data array of tree entries, each with an id, name, integer level, orderNo and selcet
 * flag. Entries arrive flat, and depth is given only by level.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class TreeListResponse extends BaseResponse {
    /**
     * Null when the reply has no data array.
     */
    @JSONField(name = "data")
    private List<TreeListResponseInfo> list;

    public TreeListResponse() {
    }

    public List<TreeListResponseInfo> getList() {
        return list;
    }

    public void setList(List<TreeListResponseInfo> list) {
        this.list = list;
    }

    public static class TreeListResponseInfo {
        private String id;
        private String name;
        /**
         * level and orderNo are ints and become 0 when their keys are missing.
         */
        private int level;
        private int orderNo;
        /**
         * Spelled selcet, with accessors isSelcet and setSelcet, so it binds to a selcet key and a
         * select key in the payload would not land here; it defaults to false.
         */
        private boolean selcet;

        public TreeListResponseInfo() {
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public boolean isSelcet() {
            return selcet;
        }

        public void setSelcet(boolean selcet) {
            this.selcet = selcet;
        }
    }
}
