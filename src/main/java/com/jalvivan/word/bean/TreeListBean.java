/*
 * Payload wrapper whose param holds one parentId string, shaped the same as NodeListBean.
 */
package com.jalvivan.word.bean;

public class TreeListBean {
    private TreeListInfo param;

    public TreeListBean() {
    }

    public TreeListInfo getParam() {
        return param;
    }

    public void setParam(TreeListInfo param) {
        this.param = param;
    }

    public static class TreeListInfo {
        private String parentId;

        public TreeListInfo() {
        }

        /**
         * Stores parentId unchecked; the empty constructor leaves it null.
         */
        public TreeListInfo(String parentId) {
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
