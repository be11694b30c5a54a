/*
 * Not a Platform subclass, unlike ShareSDK's WechatMoments.
 */
package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK's WeChat Moments platform: only its name, which ShareSDK.getPlatform takes.
 */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
