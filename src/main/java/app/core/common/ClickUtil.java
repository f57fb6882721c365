package app.core.common;

import android.os.SystemClock;

/**
 * Tells a tap that follows the previous one too closely.
 */
public class ClickUtil {
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastDoubleClick();
    }

    /** True when less than 500 ms passed since the last accepted tap. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }
}
