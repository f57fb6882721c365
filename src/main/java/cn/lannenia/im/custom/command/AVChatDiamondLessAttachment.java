/*
 * Call-reminder message with type code 2: Gson fills video_flag and remain_time from JSON keys of
 * the same names, and remain_time reads 0 when its key is absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class AVChatDiamondLessAttachment implements IAttachmentBean {
    public String video_flag;
    public long remain_time;

    @Override public String getDesc(boolean isFull) { return "[通话提醒]"; }

    @Override public int getType() { return 2; }

    @Override public String getMsgType() { return "AV_CHAT_DIAMOND_LESS_MSG"; }
}
