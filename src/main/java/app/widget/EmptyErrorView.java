package app.widget;

import android.content.Context;

import core.EmptyStateView;

public class EmptyErrorView {
    public static EmptyStateView createEmptyTextMessage(Context context, String text) {
        return new EmptyStateView(context, text);
    }
}
