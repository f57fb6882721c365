package app.quarirex;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import c.c.d.p0.StatisticsUtils;
import cn.lannenia.maybe.MainApplication;

/** Small UI helpers: toasts. */
public class CommonUtils {

    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(String text) {
        showToast(MainApplication.getContext(), text);
    }

    /** dp in pixels. */
    public static int dp(int dp) {
        return (int) (dp * MainApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A page's show event; page is a fragment or a context. */
    public static void sendEvent(Object page, long eventId, int module, String args) {
        StatisticsUtils.trackShow(contextOf(page), eventId, module, args == null ? "" : args);
    }

    /** A click on a page; page is a fragment or a context. */
    public static void reportEvent(Object page, long eventId, int module, String args) {
        StatisticsUtils.trackClick(contextOf(page), eventId, module, args == null ? "" : args);
    }

    private static Context contextOf(Object page) {
        return page instanceof Fragment ? ((Fragment) page).getContext() : page instanceof Context ? (Context) page
                : MainApplication.getContext();
    }
}
