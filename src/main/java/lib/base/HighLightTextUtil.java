/*
 * Builds a SpannableString from text and gives the first occurrence of each listed part one
 * foreground colour span. The colour comes from hlColor when it parses, else from the colorRes
 * resource.
 */
package lib.base;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.List;

import androidx.core.content.ContextCompat;

/** A text with its parts coloured: in hlColor (#rrggbb), or in the colour resource colorRes. */
public class HighLightTextUtil {

    public static CharSequence build(Context context, String text, List<String> parts, int colorRes, String hlColor) {
        SpannableString spannable = new SpannableString(text);
        // With null parts the text comes back unstyled, and no colour is looked up.
        if (parts == null) {
            return spannable;
        }
        int color;
        try {
            color = TextUtils.isEmpty(hlColor) ? ContextCompat.getColor(context, colorRes) : Color.parseColor(hlColor);
        } catch (IllegalArgumentException e) {
            // Color.parseColor rejects a string it cannot read, so a malformed hlColor also falls
            // back to colorRes.
            color = ContextCompat.getColor(context, colorRes);
        }
        for (String part : parts) {
            // Null or empty parts are skipped, and only the first match is coloured: "ab" in
            // "abab" spans 0 to 2.
            int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
