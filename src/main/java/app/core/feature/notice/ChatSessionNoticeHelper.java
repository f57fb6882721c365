package app.core.feature.notice;

import cn.lannenia.im.custom.command.ChatSessionNoticeAttachment;

/**
 * Shows the session notices that the IM server pushes, through the notice queue.
 */
public class ChatSessionNoticeHelper {

    public void show(ChatSessionNoticeAttachment attachment) {
        NoticeQueueManager.getInstance().add(attachment.getDesc(true));
    }

    /** The notices live in NoticeQueueManager, which is released with the main screen. */
    public void release() {
    }
}
