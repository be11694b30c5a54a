/*
 * Response model whose Java field result maps to the JSON key data through fastjson's JSONField.
 * The nested object holds one string per vendor key.
 */
package com.jalvivan.word.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PrivacyBean {
    /**
     * Renaming the Java field does not change the JSON key because the annotation pins it to data,
     * and a reply that lacks data leaves result null.
     */
    @JSONField(name = "data")
    private PrivacyInfo result;

    public PrivacyBean() {
    }

    public PrivacyInfo getResult() {
        return result;
    }

    public void setResult(PrivacyInfo result) {
        this.result = result;
    }

    /**
     * Five string fields, each matched under its own field name since no JSONField renames them;
     * the values stay raw strings, and nothing here chooses between them.
     */
    public static class PrivacyInfo {
        private String vivo;
        private String huawei;
        private String oppo;
        private String millet;
        private String samsung;

        public PrivacyInfo() {
        }

        public String getVivo() {
            return vivo;
        }

        public void setVivo(String vivo) {
            this.vivo = vivo;
        }

        public String getHuawei() {
            return huawei;
        }

        public void setHuawei(String huawei) {
            this.huawei = huawei;
        }

        public String getOppo() {
            return oppo;
        }

        public void setOppo(String oppo) {
            this.oppo = oppo;
        }

        public String getMillet() {
            return millet;
        }

        public void setMillet(String millet) {
            this.millet = millet;
        }

        public String getSamsung() {
            return samsung;
        }

        public void setSamsung(String samsung) {
            this.samsung = samsung;
        }
    }
}
