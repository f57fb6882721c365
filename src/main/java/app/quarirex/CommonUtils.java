package app.quarirex;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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

    public static void showToast(Fragment fragment, String text) {
        showToast(fragment.getContext(), text);
    }

    /** Tracks the page view of a screen (args: its JSON arguments). */
    public static void reportPageView(Object page, long eventId, int module, String args) {
        StatisticsUtils.trackPageStart(page, eventId, module, "", args);
    }

    /** color ("#RRGGBB"), or the colour resource defaultRes when it is empty or not a colour. */
    public static int parseColor(String color, int defaultRes) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return ContextCompat.getColor(MainApplication.getContext(), defaultRes);
        }
    }

    public static void showToast(String text) {
        showToast(MainApplication.getContext(), text);
    }
}
