/*
 * Maps a version-check reply whose data object gives a name, a url, and ifPay, vRemark and vType
 * values, all as strings.
 */
package com.jalvivan.word.response;

import com.jalvivan.word.base.BaseResponse;
import com.alibaba.fastjson.annotation.JSONField;

public class VersionUpdataResponse extends BaseResponse {
    /**
     * Null when the reply carries no data object, so read getResult only after a null check.
     */
    @JSONField(name = "data")
    private VersionUpdataInfo result;

    public VersionUpdataResponse() {
    }

    public VersionUpdataInfo getResult() {
        return result;
    }

    public void setResult(VersionUpdataInfo result) {
        this.result = result;
    }

    public static class VersionUpdataInfo {
        private String name;
        private String url;
        /**
         * ifPay is a string, not a boolean, so its value has to be compared as text.
         */
        private String ifPay;
        private String vRemark;
        /**
         * vType is also a string; any numeric meaning has to be parsed by whoever reads it.
         */
        private String vType;

        public VersionUpdataInfo() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIfPay() {
            return ifPay;
        }

        public void setIfPay(String ifPay) {
            this.ifPay = ifPay;
        }

        public String getvRemark() {
            return vRemark;
        }

        public void setvRemark(String vRemark) {
            this.vRemark = vRemark;
        }

        public String getvType() {
            return vType;
        }

        public void setvType(String vType) {
            this.vType = vType;
        }
    }
}
