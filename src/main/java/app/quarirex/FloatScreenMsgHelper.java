package app.quarirex;

import app.core.feature.notice.NoticeQueueManager;
import cn.lannenia.im.custom.command.FloatScreenMsgAttachment;

/**
 * Shows the float screen (broadcast) messages through the notice queue.
 */
public class FloatScreenMsgHelper {

    public void show(FloatScreenMsgAttachment attachment) {
        NoticeQueueManager.getInstance().add(attachment.content);
    }

    /** The notices live in NoticeQueueManager, which is released with the main screen. */
    public void release() {
    }
}
