package app.core.common;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewUtils {

    /** Clips view to a rounded rectangle of radius px, its outline inset by margin px. */
    public static void setRoundCorner(View view, int radius, int margin) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(margin, margin, v.getWidth() - margin, v.getHeight() - margin, radius);
            }
        });
        view.setClipToOutline(true);
    }
}
