/*
 * Plain holder for an int type plus the unionInfo and appId strings.
 */
package com.jalvivan.word.bean;

public class UserInfo {
    /**
     * Defaults to 0 under the empty constructor; no allowed values are defined here.
     */
    private int type;
    private String unionInfo;
    private String appId;

    public UserInfo() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnionInfo() {
        return unionInfo;
    }

    public void setUnionInfo(String unionInfo) {
        this.unionInfo = unionInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
