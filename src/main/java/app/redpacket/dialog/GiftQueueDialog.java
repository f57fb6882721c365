/*
 * Shows gift messages one at a time in a text strip added over the activity's content, counting
 * them up as x1, x2 and so on. show attaches the strip and starts the chain. Each showNext takes
 * the next queued item and schedules itself after SHOW_TIME on the main thread. A poll that finds
 * nothing ends in dismiss, which removes the strip and tells the listener. The queue is the
 * caller's own list, so items the caller adds before the next poll are still played.
 */
package app.redpacket.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;

import app.chat.im.session.ChatItem;
import cn.lannenia.im.ui.adapter.CommonMessageListAdapter;

/**
 * Plays a combo of gift messages in one of two slots over the screen, one gift after the other;
 * it closes when its queue runs out.
 */
public class GiftQueueDialog {
    public static final long SHOW_TIME = 1500L;

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one object so that dismiss can remove exactly the callback that showNext posts.
     */
    private final Runnable next = this::showNext;
    private TextView view;
    private LinkedList<ChatItem> queue;
    private ChatItem currentItem;
    private int count;
    private OnDismissListener listener;

    public GiftQueueDialog(Activity activity) {
        this.activity = activity;
    }

    public boolean isShowing() {
        return view != null && view.getParent() != null;
    }

    public ChatItem getCurrentItem() {
        return currentItem;
    }

    public LinkedList<ChatItem> getQueue() {
        return queue;
    }

    public void setQueue(LinkedList<ChatItem> queue) {
        this.queue = queue;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;
    }

    /** slot 1 stands above slot 2; an empty queue shows nothing. */
    public void show(Context context, LinkedList<ChatItem> items, int slot) {
        if (items == null || items.isEmpty() || isShowing()) {
            return;
        }
        queue = items;
        count = 0;
        view = new TextView(activity);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x99000000);
        view.setPadding(24, 12, 24, 12);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP);
        // Margins are in pixels: slot 1 sits at 320 and slot 2 at 440 from the top.
        params.topMargin = 200 + slot * 120;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        showNext();
    }

    /** New gifts joined the queue: the count goes on from the gift shown. */
    public void refresh(boolean restart) {
        if (restart && isShowing() && currentItem == null) {
            showNext();
        }
    }

    private void showNext() {
        ChatItem item = queue == null ? null : queue.poll();
        if (item == null) {
            dismiss();
            return;
        }
        currentItem = item;
        count++;
        view.setText(CommonMessageListAdapter.textOf(item) + " x" + count);
        // With three items, the counts read x1, x2 and x3 at 0, 1.5 and 3 seconds, and the strip
        // goes at 4.5 seconds.
        handler.postDelayed(next, SHOW_TIME);
    }

    public void dismiss() {
        handler.removeCallbacks(next);
        currentItem = null;
        // The listener is told only when the strip was attached, so a second dismiss does not
        // report again.
        if (isShowing()) {
            ((ViewGroup) view.getParent()).removeView(view);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
}
