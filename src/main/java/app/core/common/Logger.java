/*
 * Static shortcuts to android.util.Log. error and e(msg) write errors under the tag "app",
 * log(msg) writes debug output under "Logger", and the rest use the caller's tag.
 */
package app.core.common;

import android.util.Log;

public class Logger {

    public static void error(String msg) {
        Log.e("app", String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        // Passes msg on unchanged, while the other methods first turn a null msg into the text
        // "null".
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("app", String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log("Logger", msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
