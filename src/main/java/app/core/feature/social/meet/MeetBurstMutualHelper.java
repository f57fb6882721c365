package app.core.feature.social.meet;

import app.core.feature.notice.NoticeQueueManager;
import cn.lannenia.im.custom.command.MeetBurstMutualAttachment;

/**
 * Shows the mutual meet burst notices that the IM server pushes, through the notice queue.
 */
public class MeetBurstMutualHelper {

    public void show(MeetBurstMutualAttachment attachment) {
        NoticeQueueManager.getInstance().add(attachment.getDesc(true));
    }

    /** The notices live in NoticeQueueManager, which is released with the main screen. */
    public void release() {
    }
}
