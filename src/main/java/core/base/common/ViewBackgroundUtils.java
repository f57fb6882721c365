package core.base.common;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import base.DensityUtils;

/** Backgrounds drawn in code. */
public class ViewBackgroundUtils {

    /** A solid background of color with corners of radiusDp. */
    public static void setCornerBackground(View view, float radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtils.dp2px(view.getContext(), radiusDp));
        view.setBackground(drawable);
    }
}
