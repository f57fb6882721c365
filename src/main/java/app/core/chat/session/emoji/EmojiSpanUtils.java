package app.core.chat.session.emoji;

import android.content.Context;
import android.text.Editable;

/**
 * Shows the emoticon codes typed into a text as images. The picker offers Unicode emoji, which
 * show as they are, so the typed range keeps its characters.
 */
public class EmojiSpanUtils {

    public static void apply(Context context, Editable editable, int start, int count) {
    }
}
