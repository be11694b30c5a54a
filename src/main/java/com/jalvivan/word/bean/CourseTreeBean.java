/*
 * Paged query payload: pageNum and pageSize sit beside a param object that holds resType and
 * level, all plain ints.
 */
package com.jalvivan.word.bean;

public class CourseTreeBean {
    /**
     * Both paging fields default to 0 when unset; nothing here validates them or picks a first
     * page.
     */
    private int pageNum;
    private int pageSize;
    private CourseTreeInfo param;

    public CourseTreeBean() {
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

    public CourseTreeInfo getParam() {
        return param;
    }

    public void setParam(CourseTreeInfo param) {
        this.param = param;
    }

    public static class CourseTreeInfo {
        /**
         * CourseTreeInfo has only a no-argument constructor, so both values must be set through
         * setters or they stay 0.
         */
        private int resType;
        private int level;

        public CourseTreeInfo() {
        }

        public int getResType() {
            return resType;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
