/*
 * Collects text in one SpannableStringBuilder and remembers where the latest append began, so
 * setColor spans only that piece.
 */
package chat.core.base.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Builds a text piece by piece; setColor colours the piece appended last. */
public class SpanTextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private int lastStart;

    public SpanTextBuilder append(CharSequence piece) {
        // This is set even for a null piece, so a following setColor covers an empty range.
        lastStart = text.length();
        if (piece != null) {
            text.append(piece);
        }
        return this;
    }

    public SpanTextBuilder setColor(int color) {
        text.setSpan(new ForegroundColorSpan(color), lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        return text;
    }
}
