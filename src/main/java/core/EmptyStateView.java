/*
 * A centred grey TextView that switches between a loading text and the empty text given at
 * construction. showLoading and showEmpty can be called in any order and any number of times.
 */
package core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.moyu.chat.R;

/**
 * What a list shows while it has no rows: one line of text.
 */
public class EmptyStateView extends TextView {
    /**
     * Kept so that showEmpty can restore this text after showLoading has replaced it.
     */
    private final CharSequence emptyText;

    public EmptyStateView(Context context, CharSequence text) {
        super(context);
        emptyText = text;
        setGravity(Gravity.CENTER);
        // 120 raw pixels top and bottom, not scaled by density.
        setPadding(0, 120, 0, 120);
        setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        setText(text);
    }

    public View getContentView() {
        return this;
    }

    public void showLoading() {
        setText("加载中…");
    }

    public void showEmpty() {
        setText(emptyText);
    }
}
