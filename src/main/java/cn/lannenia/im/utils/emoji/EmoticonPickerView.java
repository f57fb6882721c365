/*
 * Builds one horizontal row of equally wide TextViews from EMOTICONS when constructed. Each tap
 * passes that entry's string to the current EmoticonListener, if one is set. The "/DEL" entry is
 * shown as an erase symbol but reported unchanged as "/DEL".
 */
package cn.lannenia.im.utils.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.chat.session.emoji.EmoticonListener;

/** A row of emoticons and the delete key; a tap goes to the listener. */
public class EmoticonPickerView extends LinearLayout {
    /**
     * The array order is the on-screen order from left to right. Each entry is sent to the
     * listener exactly as written here.
     */
    public static final String[] EMOTICONS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE18", "\u2764", "\uD83D\uDC4D", "/DEL"};
    private EmoticonListener listener;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String emoticon : EMOTICONS) {
            TextView item = new TextView(context);
            item.setText("/DEL".equals(emoticon) ? "\u232B" : emoticon);
            item.setTextSize(22);
            item.setGravity(Gravity.CENTER);
            // The listener is read at tap time, so setEmoticonListener works even after the row is
            // built. Taps made before a listener is set are dropped.
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmoticonSelected(emoticon);
                }
            });
            // Width 0 with weight 1 splits the row equally among all seven entries.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setEmoticonListener(EmoticonListener listener) {
        this.listener = listener;
    }
}
