/*
 * Paged query payload: pageNum and pageSize alongside a param that holds a single resType.
 */
package com.jalvivan.word.bean;

public class NoteListBean {
    /**
     * Unset paging fields are 0, and nothing here checks them.
     */
    private int pageNum;
    private int pageSize;
    private NoteListInfo param;

    public NoteListBean() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public NoteListInfo getParam() {
        return param;
    }

    public void setParam(NoteListInfo param) {
        this.param = param;
    }

    /**
     * Only a no-argument constructor exists, so resType must be set through setResType or it stays
     * 0.
     */
    public static class NoteListInfo {
        private int resType;

        public NoteListInfo() {
        }

        public int getResType() {
            return resType;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }
    }
}
