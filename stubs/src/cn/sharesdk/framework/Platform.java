/*
 * Sign-in and share reach no client or server: share ignores its ShareParams and always answers an
 * empty map, and showUser ignores its account, unlike ShareSDK, which sends the content to the
 * chosen app and fetches that account's profile.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for ShareSDK's Platform (QQ, WeChat, Moments). There is no QQ or WeChat client here:
 * sign-in answers onComplete with a user whose id is derived from the platform name and this
 * device's id (so the same device always gets the same id), and share answers onComplete. Answers
 * come on the main thread; ShareSDK.setNextResult makes the next action fail or cancel instead.
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        answer(ACTION_SHARE, new HashMap<String, Object>());
    }

    /**
     * removeCookie is ignored here, while ShareSDK also clears the platform's web cookies when it
     * is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.fill("", "", "", "");
    }

    private void signIn(int action) {
        int result = ShareSDK.takeNextResult();
        if (result == ShareSDK.RESULT_COMPLETE) {
            String id = UUID.nameUUIDFromBytes((name + ":" + deviceId()).getBytes(Charset.forName("UTF-8")))
                    .toString().replace("-", "").toUpperCase();
            db.fill(id, name + "用户" + id.substring(0, 4), avatarBase() + "img/avatar-" + id.substring(0, 8) + ".png",
                    UUID.randomUUID().toString().replace("-", ""));
        }
        HashMap<String, Object> res = new HashMap<>();
        res.put("userId", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("icon", db.getUserIcon());
        post(action, result, res);
    }

    private void answer(int action, HashMap<String, Object> res) {
        post(action, ShareSDK.takeNextResult(), res);
    }

    private void post(final int action, final int result, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == ShareSDK.RESULT_ERROR) {
                    l.onError(Platform.this, action, new IllegalStateException(name + " action failed"));
                } else if (result == ShareSDK.RESULT_CANCEL) {
                    l.onCancel(Platform.this, action);
                } else {
                    l.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** Avatars are served by the app's backend stand-in, at the address of the app's base_url setting. */
    private static String avatarBase() {
        Context context = ShareSDK.context();
        return context.getString(context.getResources().getIdentifier("base_url", "string", context.getPackageName()));
    }

    /** The device's ANDROID_ID, or where there is none the app's package and the device's build. */
    private static String deviceId() {
        Context context = ShareSDK.context();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? context.getPackageName() + ":" + Build.FINGERPRINT : id;
    }

    /** What to share: text, title, web page url, local image path and share type. */
    public static class ShareParams {
        private String text;
        private String title;
        private String url;
        private String imagePath;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
