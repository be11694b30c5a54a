/*
 * Maps a flat list of named nodes from the data array. Each node names its parent only through
 * parentId, so any tree shape comes from matching parentId values against id.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

public class NodeListResponse extends BaseResponse {
    @JSONField(name = "data")
    private List<NodeListBean> list;

    public NodeListResponse() {
    }

    public List<NodeListBean> getList() {
        return list;
    }

    public void setList(List<NodeListBean> list) {
        this.list = list;
    }

    public static class NodeListBean {
        private String id;
        /**
         * Null on any node whose payload has no parentId key.
         */
        private String parentId;
        private String name;

        public NodeListBean() {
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
    }
}
