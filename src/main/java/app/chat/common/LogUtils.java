/*
 * Logs errors under the tag chat; a null message logs as null.
 */
package app.chat.common;

import android.util.Log;

public class LogUtils {
    public static void error(String msg) {
        Log.e("chat", String.valueOf(msg));
    }
}
