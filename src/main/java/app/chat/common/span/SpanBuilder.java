package app.chat.common.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text: a style set after append covers the text appended so far.
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpanBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public SpanBuilder setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return builder;
    }
}
