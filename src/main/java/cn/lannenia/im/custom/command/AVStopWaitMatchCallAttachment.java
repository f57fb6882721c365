/*
 * Message with type code 6 carrying only video_flag, whose digest text is the same as
 * AVMatchCallingAttachment's.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class AVStopWaitMatchCallAttachment implements IAttachmentBean {
    public String video_flag;

    @Override public String getDesc(boolean isFull) { return "[视频匹配]"; }

    @Override public int getType() { return 6; }

    @Override public String getMsgType() { return "AV_STOP_WAIT_MATCH_CALL_MSG"; }
}
