/*
 * Not a Platform subclass, unlike ShareSDK's QQ.
 */
package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform: only its name, which ShareSDK.getPlatform takes and the app
 * stores as the login type.
 */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
