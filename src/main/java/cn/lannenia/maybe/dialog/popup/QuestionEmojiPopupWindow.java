/*
 * Builds a horizontal row with one text item for each emoji answer, wraps it in a popup shown
 * below the anchor, and returns the popup so the caller can dismiss it. A tap closes the popup
 * first and then passes that item's bean to the callback. An empty list still shows an empty
 * popup.
 */
package cn.lannenia.maybe.dialog.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import cn.lannenia.im.bean.keep.QuestionEmojiBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The secret question's emoji answers over the anchor; the tapped one goes to onSelected. */
public class QuestionEmojiPopupWindow {
    private final Context context;

    public QuestionEmojiPopupWindow(Context context) {
        this.context = context;
    }

    public PopupWindow show(View anchor, List<QuestionEmojiBean> emojis, Function1<QuestionEmojiBean, Unit> onSelected) {
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable, so it receives key events such as back.
        PopupWindow popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (QuestionEmojiBean emoji : emojis) {
            TextView item = new TextView(context);
            item.setText(emoji.content);
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> {
                popup.dismiss();
                onSelected.invoke(emoji);
            });
            row.addView(item);
        }
        popup.showAsDropDown(anchor);
        return popup;
    }
}
