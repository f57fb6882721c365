package app.widget;

import android.content.Context;

import core.EmptyStateView;

public class EmptyErrorView extends EmptyStateView {

    /** The text under the picture imageRes. */
    public EmptyErrorView(Context context, String text, int imageRes) {
        super(context, text);
        setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
    }

    public static EmptyStateView createEmptyTextMessage(Context context, String text) {
        return new EmptyStateView(context, text);
    }

    public static EmptyStateView createEmptyAboutMessage(Context context) {
        return new EmptyStateView(context, "暂无内容");
    }
}
