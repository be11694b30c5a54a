/*
 * Only four fields, held in memory, whereas ShareSDK's PlatformDb also gives gender, expiry and
 * more.
 */
package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb: the signed-in user's data of one platform (id, name, icon,
 * token), filled by a sign-in and emptied by Platform.removeAccount.
 */
public class PlatformDb {
    private String userId = "";
    private String userName = "";
    private String userIcon = "";
    private String token = "";

    void fill(String userId, String userName, String userIcon, String token) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }
}
