/*
 * Builds a focusable PopupWindow holding a white vertical list, one row per topic, and drops it
 * below the anchor. Topics arrive untyped: only a List is read, and only its Map elements become
 * rows. Tapping a row dismisses the popup first and then reports the topic's id.
 */
package app.redpacket.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/** The chat's topics (items with "id" and "title") over the anchor; a tapped topic's id goes to the listener. */
public class TopicPromptPopup {

    public interface OnTopicSelected {
        void onSelected(long topicId);
    }

    private final Context context;

    public TopicPromptPopup(Context context) {
        this.context = context;
    }

    public PopupWindow show(Object topics, int pageType, int sex, View anchor, OnTopicSelected listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Anything other than a List, null included, leaves the list empty, yet the popup is still
        // shown.
        if (topics instanceof List) {
            for (Object topic : (List<?>) topics) {
                if (!(topic instanceof Map)) continue;
                Object id = ((Map<?, ?>) topic).get("id");
                TextView item = new TextView(context);
                // A missing title shows as the text "null".
                item.setText(String.valueOf(((Map<?, ?>) topic).get("title")));
                item.setPadding(24, 16, 24, 16);
                item.setOnClickListener(v -> {
                    popup.dismiss();
                    // A missing or non-numeric id reports 0, and a fractional id is truncated, so
                    // 3.7 gives 3.
                    listener.onSelected(id instanceof Number ? ((Number) id).longValue() : 0L);
                });
                list.addView(item);
            }
        }
        popup.showAsDropDown(anchor);
        return popup;
    }
}
