/*
 * Static helpers for toasts, colours, dp conversion, null defaults, number parsing and tracking.
 * Toasts ignore a null context or empty text and show on the application context, and the resource
 * overloads resolve the string first. trackEvent and trackClick reduce the page object to a
 * Context through pageContext and forward to StatisticsUtils. Several methods are aliases of
 * others, such as dp and dpToPx, the null-default helpers, and getColor and getColorRes, so a
 * change to one form must be made to its twins too.
 */
package app.quarirex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import c.c.d.p0.StatisticsUtils;

import cn.lannenia.maybe.MainApplication;

/** Small UI helpers: toasts. */
public class CommonUtils {

    public static void showToast(Context context, String text) {
        // A null context or empty text is ignored. The application context keeps the toast from
        // holding the caller's activity.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        // A null context skips getString, which would otherwise throw.
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Fragment fragment, String text) {
        // A detached fragment gives a null context, which the Context overload ignores.
        showToast(fragment.getContext(), text);
    }

    /** Tracks the page view of a screen (args: its JSON arguments). */
    public static void reportPageView(Object page, long eventId, int module, common.JSONObjectBuilder args) {
        // args is turned into its JSON string here, with an empty string passed in the slot before
        // it.
        StatisticsUtils.trackPageStart(page, eventId, module, "", args.create().toString());
    }

    /** color ("#RRGGBB"), or the colour resource defaultRes when it is empty or not a colour. */
    public static int parseColor(String color, int defaultRes) {
        // Any RuntimeException from parsing falls back, including a null or malformed string.
        // "#FF0000" and named colours such as "red" parse; "abc" gives defaultRes.
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return ContextCompat.getColor(MainApplication.getContext(), defaultRes);
        }
    }

    public static void showToastRes(Fragment fragment, int resId) {
        showToast(fragment.getContext(), resId);
    }

    /** A banner's click and show (page: the screen showing it; args: the user's tracking arguments). */
    public static void reportBannerClick(Object page, long bannerId, int module, common.JSONObjectBuilder args) {
        StatisticsUtils.trackClick(null, bannerId, module, args.create().toString());
    }

    public static void reportBannerShow(Object page, long bannerId, int module, common.JSONObjectBuilder args) {
        StatisticsUtils.trackShow(null, bannerId, module, args.create().toString());
    }

    public static void trackBannerClick(Object page, long bannerId, int module, common.JSONObjectBuilder args) {
        reportBannerClick(page, bannerId, module, args);
    }

    public static void trackBannerView(Object page, long bannerId, int module, common.JSONObjectBuilder args) {
        reportBannerShow(page, bannerId, module, args);
    }

    public static void showToast(String text) {
        showToast(MainApplication.getContext(), text);
    }

    public static void showToast(int resId) {
        showToast(MainApplication.getContext(), resId);
    }

    public static int dp2px(int dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. 10 dp at density
        // 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * MainApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** value, or def when value is null. */
    @NonNull
    public static <T> T orDefault(@Nullable T value, @NonNull T def) {
        return value != null ? value : def;
    }

    /** value, or def when value is null. */
    @NonNull
    public static <T> T valueOrDefault(@Nullable T value, @NonNull T def) {
        return value != null ? value : def;
    }

    @NonNull
    public static <T> T getOrDefault(@Nullable T value, @NonNull T def) {
        // Delegates to valueOrDefault, so it behaves the same as orDefault and ncl.
        return valueOrDefault(value, def);
    }

    /** The number in text, 0 when it is none. */
    public static int parseInt(String text) {
        try {
            // trim lets " 42 " parse as 42. Null text, a non-number and a value beyond int range
            // such as "3000000000" all throw and are caught as 0.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void showToast(Fragment fragment, int resId) {
        showToast(fragment.getContext(), resId);
    }

    /** value, or def when value is null. */
    public static <T> T ncl(T value, T def) {
        return value == null ? def : value;
    }

    /** 12345 shows "1.2万". */
    public static String formatNumber(long number) {
        // Below 10000, including every negative number, the value is shown whole. From 10000 it is
        // divided and printed to one rounded decimal: 12345 gives 1.2345, shown as "1.2万", and
        // 99999 gives 9.9999, shown as "10.0万". Locale.US keeps the decimal point a dot.
        return number < 10000 ? String.valueOf(number) : String.format(java.util.Locale.US, "%.1f万", number / 10000f);
    }

    public static int dp(int dp) {
        // Same rounding as dp2px.
        return (int) (dp * MainApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void sendEvent(Object page, long eventId, int module, String args) {
        // A null args becomes "" and is sent as a show event through trackEvent, not as a click.
        trackEvent(page, eventId, module, args == null ? "" : args);
    }

    public static void reportEvent(Object page, long eventId, int module, String args) {
        // Goes to trackClick, so this records a click, unlike sendEvent.
        trackClick(page, eventId, module, args == null ? "" : args);
    }

    public static int dpToPx(int dp) {
        return dp(dp);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MainApplication.getContext(), colorRes);
    }

    public static int getColorRes(int colorRes) {
        return getColor(colorRes);
    }

    /** color ("#RRGGBB"), or the colour resource defaultRes when it is empty or not a colour. */
    public static int parseColorOrDefault(String color, int defaultRes) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            // Same parsing as parseColor, with the fallback resolved through getColor.
            return getColor(defaultRes);
        }
    }

    /** A show event of page (a dialog, fragment or context), with its JSON arguments. */
    public static void trackEvent(Object page, long eventId, int module) {
        // Sends "" as args.
        trackEvent(page, eventId, module, "");
    }

    public static void trackEvent(Object page, long eventId, int module, String args) {
        StatisticsUtils.trackShow(pageContext(page), eventId, module, args);
    }

    public static void trackClick(Object page, long eventId, int module) {
        trackClick(page, eventId, module, "");
    }

    public static void trackClick(Object page, long eventId, int module, String args) {
        StatisticsUtils.trackClick(pageContext(page), eventId, module, args);
    }

    public static void sendClickEvent(Object page, long eventId, int module, String args) {
        trackClick(page, eventId, module, args);
    }

    private static Context pageContext(Object page) {
        // A Dialog or Fragment gives its own context, which for a detached fragment is null. A
        // Context is used as is. Anything else, null included, falls back to the application
        // context.
        return page instanceof Dialog ? ((Dialog) page).getContext() : page instanceof Fragment ? ((Fragment) page).getContext()
                : page instanceof Context ? (Context) page : MainApplication.getContext();
    }

    public static int getColor(Fragment fragment, int colorRes) {
        // requireContext throws when the fragment is not attached, unlike the toast helpers, which
        // ignore a null context.
        return ContextCompat.getColor(fragment.requireContext(), colorRes);
    }
}
