/*
 * Custom message payload carrying a video_flag. It reports type 69, VIDEO_STOP_MSG and the same
 * label for both isFull values.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class VideoStopMsgAttachment implements IAttachmentBean {
    public String video_flag;

    @Override public String getDesc(boolean isFull) { return "[视频通话]"; }

    @Override public int getType() { return 69; }

    @Override public String getMsgType() { return "VIDEO_STOP_MSG"; }
}
