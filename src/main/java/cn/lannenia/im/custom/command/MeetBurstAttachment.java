/*
 * Field-less message with type code 48 whose digest text is the same as
 * MeetBurstMutualAttachment's.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class MeetBurstAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[相遇]"; }

    @Override public int getType() { return 48; }

    @Override public String getMsgType() { return "MEET_BURST_MSG"; }
}
