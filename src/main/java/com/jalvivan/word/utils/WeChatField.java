/*
 * Holds the app's WeChat id and signs pay parameters; the signature depends on the SortedMap's key
 * order, since the same pairs in another order hash differently.
 */
package com.jalvivan.word.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;

/**
 * The app's WeChat id, and the signature of WeChat pay requests: MD5 over the sorted
 * "key=value&" pairs followed by the API key, in upper case.
 */
public class WeChatField {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String API_KEY = "YOUR_WX_API_KEY";

    public static String getSign(SortedMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null and empty values are left out of the signed string.
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger with sign 1 reads the digest as positive, and %032x restores leading zero
            // digits, so the hex is always 32 characters.
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must support MD5, so this unchecked wrap is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
