/*
 * A thin wrapper: isEmpty treats null and the empty string alike.
 */
package common;

import android.text.TextUtils;

/** String checks. */
public class RegexUtil {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
