package app.core.common;

import android.graphics.Color;
import android.view.View;

public class ColorUtils {
    /** Enables (full colour) or disables (faded) a view. */
    public static void setState(View view, boolean enabled) {
        if (view == null) return;
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /** A colour string such as "#ff6868"; 0 (transparent) for a bad one. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
