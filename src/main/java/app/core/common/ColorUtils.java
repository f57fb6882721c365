package app.core.common;

import android.view.View;

public class ColorUtils {
    /** Enables (full colour) or disables (faded) a view. */
    public static void setState(View view, boolean enabled) {
        if (view == null) return;
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }
}
