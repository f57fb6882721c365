/*
 * Message with type code 10 carrying group_id and apply_number, both of which default to 0 when
 * their keys are missing.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class ChatApplyAttachment implements IAttachmentBean {
    public long group_id;
    public int apply_number;

    @Override public String getDesc(boolean isFull) { return "[入群申请]"; }

    @Override public int getType() { return 10; }

    @Override public String getMsgType() { return "CHAT_APPLY_MSG"; }
}
