/*
 * Shows short toasts from strings or string resources; every path ends in the three-argument show,
 * which drops a null context or empty text.
 */
package app.chat.common.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; empty text shows nothing.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        show(context, text, -1);
    }

    public static void showToast(Context context, String text) {
        show(context, text, -1);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), -1);
    }

    /** gravity -1 keeps the default place. */
    public static void show(Context context, String text, int gravity) {
        if (context == null || TextUtils.isEmpty(text)) return;
        // The application context keeps the toast from holding on to the caller's activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        if (gravity != -1) toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
