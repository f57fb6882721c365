package app.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Activity state and window helpers. */
public class ActivityStateUtil {

    /** Whether context is (or wraps) an activity that is neither finishing nor destroyed. */
    public static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    public static boolean isActivityAlive(Context context) {
        return isAlive(context);
    }

    /** A context that can still show windows: any non-activity context, or a live activity. */
    public static boolean isValidContext(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return context != null && (!(c instanceof Activity) || isAlive(c));
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
