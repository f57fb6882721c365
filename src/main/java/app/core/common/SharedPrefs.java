/*
 * Static getters and setters over one private preferences file, "app_prefs", which is fetched from
 * the application context on every call.
 */
package app.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import cn.lannenia.maybe.MainApplication;

/** The app's preferences file. */
public class SharedPrefs {

    public static SharedPreferences get() {
        return MainApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string, not null.
        return get().getString(key, "");
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return get().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key reads as 0.
        return get().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        get().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return get().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        get().edit().putInt(key, value).apply();
    }
}
