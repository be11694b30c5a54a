/*
 * Payload wrapper whose param carries three int selectors: resType, subType and level.
 */
package com.jalvivan.word.bean;

public class KcmlBean {
    /**
     * Stays null unless setParam is called.
     */
    private KcmlInfo param;

    public KcmlBean() {
    }

    public KcmlInfo getParam() {
        return param;
    }

    public void setParam(KcmlInfo param) {
        this.param = param;
    }

    public static class KcmlInfo {
        private int resType;
        private int subType;
        private int level;

        public KcmlInfo() {
        }

        /**
         * Arguments go in the order resType, subType, level. Since all three are int, swapping two
         * of them still compiles without any warning.
         */
        public KcmlInfo(int resType, int subType, int level) {
            this.resType = resType;
            this.subType = subType;
            this.level = level;
        }

        public int getResType() {
            return resType;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }

        public int getSubType() {
            return subType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
