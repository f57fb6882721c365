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

    /** The colour of "#RRGGBB" (or "#AARRGGBB"); 0 ("no colour") when it is empty or not a colour. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
