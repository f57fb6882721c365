/*
 * Field-less message with type code 49; its digest matches MeetBurstAttachment's, so the digest
 * alone cannot tell the two apart.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class MeetBurstMutualAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[相遇]"; }

    @Override public int getType() { return 49; }

    @Override public String getMsgType() { return "MEET_BURST_MUTUAL_MSG"; }
}
