/*
 * Not a Platform subclass, unlike ShareSDK's Wechat.
 */
package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's WeChat (friends) platform: only its name, which ShareSDK.getPlatform takes
 * and the app stores as the login type.
 */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
