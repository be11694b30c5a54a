/*
 * Shaped like TreeListBean: a param holding one parentId string.
 */
package com.jalvivan.word.bean;

public class NodeListBean {
    private NodeListInfo param;

    public NodeListBean() {
    }

    public NodeListInfo getParam() {
        return param;
    }

    public void setParam(NodeListInfo param) {
        this.param = param;
    }

    public static class NodeListInfo {
        private String parentId;

        public NodeListInfo() {
        }

        /**
         * Stores parentId as given; the empty constructor leaves it null.
         */
        public NodeListInfo(String parentId) {
            this.parentId = parentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}
