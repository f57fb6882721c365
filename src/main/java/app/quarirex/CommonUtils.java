package app.quarirex;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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

    public static void showToast(Fragment fragment, int resId) {
        showToast(fragment.getContext(), resId);
    }

    /** value, or def when value is null. */
    public static <T> T ncl(T value, T def) {
        return value == null ? def : value;
    }

    /** 12345 shows "1.2万". */
    public static String formatNumber(long number) {
        return number < 10000 ? String.valueOf(number) : String.format(java.util.Locale.US, "%.1f万", number / 10000f);
    }

    public static int dp(int dp) {
        return (int) (dp * MainApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MainApplication.getContext(), colorRes);
    }

    public static int getColor(Fragment fragment, int colorRes) {
        return ContextCompat.getColor(fragment.requireContext(), colorRes);
    }
}
