/*
 * Each check compares one manufacturer string with Build.MANUFACTURER, and the brand is returned
 * as reported.
 */
package com.jalvivan.word.utils;

import android.os.Build;

/**
 * Tells the device's ROM from its manufacturer as Build reports it.
 */
public class RomUtil {
    public static boolean isEmui() {
        return is("HUAWEI") || is("HONOR");
    }

    public static boolean isMiui() {
        return is("Xiaomi");
    }

    public static boolean isOppo() {
        return is("OPPO");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    private static boolean is(String manufacturer) {
        // Calling equalsIgnoreCase on the literal means a null manufacturer gives false instead of
        // throwing, and any capitalisation matches.
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
