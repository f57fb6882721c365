package app.redpacket.manager;

import app.core.common.SharedPrefs;

/**
 * Counts how often the chat guide was closed without answering (accepting resets the count).
 */
public class ChatGuideHelper {
    public static final String CLOSE_TIMES = "GUIDE_CHAT_CLOSE_TIMES";

    public static void onGuideClosed() {
        SharedPrefs.putInt(CLOSE_TIMES, SharedPrefs.getInt(CLOSE_TIMES, 0) + 1);
    }
}
