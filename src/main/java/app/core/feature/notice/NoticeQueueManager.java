/*
 * Queues text notices and shows them one at a time as a TextView added to the top of the top
 * activity's content view, each for SHOW_TIME. Text added before start stays queued, because next
 * does nothing until started is set. Each shown banner posts a main-thread callback that removes
 * it and then shows the next text. release cancels that callback, removes the banner and drops the
 * instance.
 */
package app.core.feature.notice;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;

import app.core.common.ActivityManagerUtil;
import app.core.common.ActivityStateUtil;

/**
 * In-app notices (float screen, session notices, meet bursts) shown one at a time as a banner at
 * the top of the screen in front, 3 seconds each.
 */
public class NoticeQueueManager {
    public static final long SHOW_TIME = 3000L;
    private static NoticeQueueManager instance;
    private final LinkedList<String> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private TextView banner;

    public static NoticeQueueManager getInstance() {
        if (instance == null) instance = new NoticeQueueManager();
        return instance;
    }

    public void start() {
        started = true;
        next();
    }

    public void add(String text) {
        if (TextUtils.isEmpty(text)) return;
        queue.add(text);
        // A non-null banner means a timed callback is already pending and will take this text from
        // the queue, so starting a second chain here would show two banners at once.
        if (banner == null) next();
    }

    private void next() {
        Activity top = ActivityManagerUtil.getInstance().getTopActivity();
        // When the top activity is not alive, the text stays queued and no callback is posted, so
        // it waits until the next add or start.
        if (!started || queue.isEmpty() || !ActivityStateUtil.isAlive(top)) return;
        banner = new TextView(top);
        banner.setText(queue.poll());
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xCC333333);
        banner.setPadding(30, 30, 30, 30);
        ((ViewGroup) top.findViewById(android.R.id.content)).addView(banner,
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        handler.postDelayed(() -> {
            removeBanner();
            next();
        }, SHOW_TIME);
    }

    private void removeBanner() {
        if (banner != null && banner.getParent() != null) ((ViewGroup) banner.getParent()).removeView(banner);
        banner = null;
    }

    public static void release() {
        if (instance == null) return;
        instance.handler.removeCallbacksAndMessages(null);
        instance.removeBanner();
        instance = null;
    }
}
