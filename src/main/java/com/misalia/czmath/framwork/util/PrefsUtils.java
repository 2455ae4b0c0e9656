/*
 * Reads and writes single values in a private SharedPreferences file named by the caller. Both get
 * and put branch on the runtime type: Integer, Boolean, Long, Float, and otherwise String. put
 * stores any other object by its toString().
 */
package com.misalia.czmath.framwork.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper: each file name is its own preferences file (the platform code holds
 * the account of that platform). The type of the default value decides which getter is used.
 */
public class PrefsUtils {

    public static Object get(Context context, String file, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // The default's type must match how the key was stored. A default of 0 for a key saved as
        // a String makes getInt throw ClassCastException, and a null default falls through to
        // getString.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A default that is not one of the four boxed types or a String, such as a Double, throws
        // ClassCastException at this cast.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a get made right afterwards already sees the
        // new value in memory.
        editor.apply();
    }

    public static void remove(Context context, String file, String key) {
        // Removing a key that is absent changes nothing; a later get then returns the caller's
        // default.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
