// Stand-in for the conference SDK's preference store (not available here): keeps the values in one
// SharedPreferences file of the app.
package com.zipow.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.conf.events.AppContextHolder;

public class PreferenceUtil {
    private static final String FILE = "zoom_preferences";

    private static SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String readStringValue(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void saveStringValue(String key, String value) {
        if (value == null) {
            prefs().edit().remove(key).commit();
        } else {
            prefs().edit().putString(key, value).commit();
        }
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void saveBooleanValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    /** The preference file name kept for the given name. */
    public static String getPreferenceName(String name) {
        return name;
    }

    /** A value of the named preference file. */
    public static String readStringValue(String fileName, String key, String defaultValue) {
        return AppContextHolder.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void saveStringValue(String fileName, String key, String value) {
        AppContextHolder.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
