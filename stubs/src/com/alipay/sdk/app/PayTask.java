/*
 * Ignores orderInfo, showPayLoading and the activity and opens no Alipay, while the real payV2
 * blocks while the user pays.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask: there is no Alipay here, so payV2 answers unpaid (resultStatus
 * "6001", the user cancelled). Test hook: setNextResult gives the next payV2 another answer, once.
 */
public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** Answers a map with "resultStatus", "result" and "memo". */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result;
        synchronized (PayTask.class) {
            result = nextResult;
            nextResult = null;
        }
        return result != null ? result : answer("6001", "用户中途取消");
    }

    public static synchronized void setNextResult(String resultStatus, String memo) {
        nextResult = answer(resultStatus, memo);
    }

    private static Map<String, String> answer(String resultStatus, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("result", "");
        map.put("memo", memo);
        return map;
    }
}
