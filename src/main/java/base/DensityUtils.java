/*
 * Converts between dp and px using the display density, and reads screen width and status bar
 * height for the given context.
 */
package base;

import android.content.Context;

import app.core.common.ActivityStateUtil;

public class DensityUtils {

    public static int pxToDp(Context context, float px) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 100 px at
        // density 3 gives 33.33 + 0.5, which becomes 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public static int dp2px(Context context, float dp) {
        // This is the same formula as dip2px: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Delegates to dp2px, so all three dp-to-px methods give equal results.
     */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        return ActivityStateUtil.getStatusBarHeight(context);
    }
}
