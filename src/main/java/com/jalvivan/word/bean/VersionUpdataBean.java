/*
 * Payload wrapper whose param pairs an appId with a version string.
 */
package com.jalvivan.word.bean;

public class VersionUpdataBean {
    private VersionUpdataInfo param;

    public VersionUpdataBean() {
    }

    public VersionUpdataInfo getParam() {
        return param;
    }

    public void setParam(VersionUpdataInfo param) {
        this.param = param;
    }

    public static class VersionUpdataInfo {
        private String appId;
        /**
         * Kept as text; nothing here parses or compares versions.
         */
        private String version;

        public VersionUpdataInfo() {
        }

        /**
         * appId comes first, then version. Both are String, so swapping them still compiles.
         */
        public VersionUpdataInfo(String appId, String version) {
            this.appId = appId;
            this.version = version;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
