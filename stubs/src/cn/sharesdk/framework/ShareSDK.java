/*
 * RESULT_* and setNextResult are test hooks that ShareSDK does not have.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's entry point: hands out one Platform per name (QQ.NAME, Wechat.NAME,
 * WechatMoments.NAME). Test hook: setNextResult(RESULT_ERROR or RESULT_CANCEL) makes the next
 * sign-in or share answer onError or onCancel; after that actions complete again.
 */
public class ShareSDK {
    public static final int RESULT_COMPLETE = 0;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_CANCEL = 2;

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static int nextResult = RESULT_COMPLETE;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    public static synchronized void setNextResult(int result) {
        nextResult = result;
    }

    static synchronized int takeNextResult() {
        int result = nextResult;
        nextResult = RESULT_COMPLETE;
        return result;
    }

    /** The running application, found without an init call as the callers make none. */
    static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
