/*
 * Request payload: a param wrapper holding a type code and the list of resource ids it applies to.
 */
package com.jalvivan.word.bean;

import java.util.List;

public class DeleteScBean {
    private DeleteScInfo param;

    public DeleteScBean() {
    }

    public DeleteScInfo getParam() {
        return param;
    }

    public void setParam(DeleteScInfo param) {
        this.param = param;
    }

    public static class DeleteScInfo {
        private int type;
        private List<String> resIds;

        public DeleteScInfo() {
        }

        /**
         * Stores the caller's list itself rather than a copy. An empty or null list is kept as is,
         * with no check.
         */
        public DeleteScInfo(int type, List<String> resIds) {
            this.type = type;
            this.resIds = resIds;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getResIds() {
            return resIds;
        }

        public void setResIds(List<String> resIds) {
            this.resIds = resIds;
        }
    }
}
