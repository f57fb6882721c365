/*
 * EmptyStateView variant whose constructor adds an icon resource in the top drawable slot. The
 * static factories build plain EmptyStateView instances with no icon.
 */
package app.widget;

import android.content.Context;

import core.EmptyStateView;

/** A list's empty state with its picture above the text. */
public class EmptyErrorView extends EmptyStateView {

    public EmptyErrorView(Context context, String text, int iconRes) {
        super(context, text);
        // The four arguments are left, top, right and bottom, and only the top one is set.
        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }

    public static EmptyStateView createEmptyTextMessage(Context context, String text) {
        return new EmptyStateView(context, text);
    }

    /**
     * Delegates to createEmptyTextMessage, so both give the same text-only view.
     */
    public static EmptyStateView createEmpty(Context context, String text) {
        return createEmptyTextMessage(context, text);
    }

    public static EmptyStateView createEmptyAboutMessage(Context context) {
        return new EmptyStateView(context, "暂无内容");
    }
}
