package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's MobclickAgent analytics: nothing is sent anywhere; events and page starts are
 * only counted in memory (getCount) so a test can see that they happened.
 */
public class MobclickAgent {
    private static final Map<String, Integer> counts = new HashMap<>();

    /**
     * The label is dropped here; Umeng's onEvent records it with the event.
     */
    public static void onEvent(Context context, String eventId, String label) {
        count("event:" + eventId);
    }

    public static void onPageStart(String page) {
        count("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        count("pageEnd:" + page);
    }

    /** How often "event:" + id, "pageStart:" + page or "pageEnd:" + page was recorded. */
    public static synchronized int getCount(String key) {
        Integer n = counts.get(key);
        return n == null ? 0 : n;
    }

    private static synchronized void count(String key) {
        counts.put(key, getCount(key) + 1);
    }
}
