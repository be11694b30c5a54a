/*
 * Holds one shared message so every network failure shows the same wording.
 */
package com.jalvivan.word.utils;

public class Constants {
    public static final String NET_ERROR = "网络连接失败，请检查网络";
}
