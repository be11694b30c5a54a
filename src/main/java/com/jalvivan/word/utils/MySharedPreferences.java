/*
 * Wraps one named private SharedPreferences file and chooses the typed put or get from the runtime
 * class of the value or the default. Writes use apply, so they reach memory at once and disk
 * later.
 */
package com.jalvivan.word.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values keep the type they are stored with (String, Boolean, Integer, Long or Float); getValue
 * reads with the type of the default given.
 */
public class MySharedPreferences {
    private final SharedPreferences sharedPreferences;

    public MySharedPreferences(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only a String or null may reach the last branch; any other type, such as Double, fails
        // the String cast with ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value removes the key, so a later read gets the caller's default.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * A key stored with a type other than the default's makes the typed getter throw
     * ClassCastException; a null default falls through to getString.
     */
    public Object getValue(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        }
        return sharedPreferences.getString(key, (String) defaultValue);
    }

    public void clear() {
        // Removes every key in this file, so all later reads return their defaults.
        sharedPreferences.edit().clear().apply();
    }
}
