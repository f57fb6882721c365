/*
 * Colours text and views. Several builders turn a text and a list of parts into spans. They differ
 * in whether every occurrence or only the first is marked, in how the highlight colour is given,
 * and in whether the parts can be tapped. The shared highlight helper marks only the first
 * occurrence of each part. The rest fade a disabled view, switch pull-to-refresh, parse colour
 * strings and clip a view to rounded corners.
 */
package app.core.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;

import java.util.List;

import androidx.core.content.ContextCompat;

import java.util.List;

import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.common.pullrefresh.PullRefreshLayout;

public class ColorUtils {
    /** Enables (full colour) or disables (faded) a view. */
    public static void setState(View view, boolean enabled) {
        // A null view is ignored.
        if (view == null) return;
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /** text in the colour colorRes, each of its parts in hlColor (kept plain when that is no colour). */
    public static CharSequence buildHighlightText(Context context, String text, List<String> parts, int colorRes, String hlColor) {
        // Null text is treated as empty.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With no parts or no colour string, the text comes back in the base colour only.
        if (parts == null || TextUtils.isEmpty(hlColor)) return builder;
        int color;
        try {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read; the
            // text then keeps only its base colour.
            color = Color.parseColor(hlColor);
        } catch (IllegalArgumentException e) {
            return builder;
        }
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) continue;
            // Marks every occurrence, searching on from the end of each match so matches don't
            // overlap: "aa" in "aaaa" is marked at 0 and 2.
            for (int i = builder.toString().indexOf(part); i >= 0; i = builder.toString().indexOf(part, i + part.length())) {
                builder.setSpan(new ForegroundColorSpan(color), i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static CharSequence createHighLightSpan(Context context, HighLightTextBean bean, int colorRes) {
        return buildHighlightText(context, bean.text, bean.hl_parts, colorRes, bean.hl_color);
    }

    /** Turns pulling the layout down for a refresh on or off. */
    public static void setEnableRefresh(PullRefreshLayout layout, boolean enable) {
        if (layout != null) layout.setRefreshEnabled(enable);
    }

    /** A colour string such as "#ff6868"; 0 (transparent) for a bad one. */
    public static int parseColor(String color) {
        try {
            // Catches any RuntimeException, so a null or malformed string gives 0 instead of
            // failing.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** text with each of parts in colorRes; a tap on a part goes to listener. */
    public static CharSequence buildHighlightText(Context context, String text, List<String> parts, int colorRes,
        View.OnClickListener listener) {
        int color = ContextCompat.getColor(context, colorRes);
        // The supplier makes a new span for each part, since setting one span object twice only
        // moves it.
        return highlight(text, parts, () -> new ClickableSpan() {
            @Override public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override public void updateDrawState(TextPaint ds) {
                // Sets only the colour, so unlike the default ClickableSpan the part is not
                // underlined. Taps reach listener only when the TextView has a movement method
                // such as LinkMovementMethod.
                ds.setColor(color);
            }
        });
    }

    /** text in colorRes with each of parts in hlColor (e.g. "#ff6868"). */
    public static CharSequence createHighLightText(Context context, String text, List<String> parts, int colorRes,
        String hlColor) {
        // A colour string that cannot be read gives 0, which draws the parts transparent.
        SpannableString s = highlight(text, parts, () -> new ForegroundColorSpan(parseColor(hlColor)));
        // SPAN_PRIORITY makes the whole-text span apply ahead of the part spans, so although it is
        // set last it lies under them and the parts keep hlColor.
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, s.length(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE | Spanned.SPAN_PRIORITY);
        return s;
    }

    private static SpannableString highlight(String text, List<String> parts, java.util.function.Supplier<Object> span) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (parts == null) return s;
        for (String part : parts) {
            // Only the first occurrence of each part is marked; null, empty or absent parts are
            // skipped.
            int at = part == null || part.isEmpty() ? -1 : s.toString().indexOf(part);
            if (at >= 0) s.setSpan(span.get(), at, at + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /** Clips view to rounded corners of radius px (corners: 0 all four). */
    public static void setRoundCorner(View view, float radius, int corners) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View v, Outline outline) {
                // The outline is rebuilt from the view's current size each time it is asked for,
                // so it follows resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without this only the shadow would follow the outline; this clips the drawing to it as
        // well.
        view.setClipToOutline(true);
    }

    public static CharSequence buildHighLightText(Context context, HighLightTextBean bean, int colorRes) {
        return createHighLightSpan(context, bean, colorRes);
    }

    /** text with each keyword (every place it stands) in colorRes. */
    public static CharSequence highlightKeywords(Context context, String text, List<String> keywords, int colorRes) {
        // Matches are searched in the original text and never overlap; every match gets its own
        // span.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String word : keywords) {
            if (TextUtils.isEmpty(word)) continue;
            for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
