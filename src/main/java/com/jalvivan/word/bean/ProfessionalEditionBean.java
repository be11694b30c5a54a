/*
 * Payload wrapper whose param carries a single int type.
 */
package com.jalvivan.word.bean;

public class ProfessionalEditionBean {
    private ProfessionalEditionInfo param;

    public ProfessionalEditionBean() {
    }

    public ProfessionalEditionInfo getParam() {
        return param;
    }

    public void setParam(ProfessionalEditionInfo param) {
        this.param = param;
    }

    public static class ProfessionalEditionInfo {
        private int type;

        public ProfessionalEditionInfo() {
        }

        /**
         * type defaults to 0 under the empty constructor, and nothing here restricts which values
         * are allowed.
         */
        public ProfessionalEditionInfo(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
