/*
 * Message with type code 5 whose three string fields map to JSON keys of the same names and stay
 * null when those keys are absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class AVMatchCallingAttachment implements IAttachmentBean {
    public String video_flag;
    public String match_type;
    public String nick;
    @Override public String getDesc(boolean isFull) { return "[视频匹配]"; }

    @Override public int getType() { return 5; }

    @Override public String getMsgType() { return "AV_MATCH_CALLING_MSG"; }
}
