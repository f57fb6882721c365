/*
 * Field-less message with type code 8 and a constant digest, type code and message type name.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class CallbackAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[回拨提醒]"; }

    @Override public int getType() { return 8; }

    @Override public String getMsgType() { return "CALLBACK_MSG"; }
}
