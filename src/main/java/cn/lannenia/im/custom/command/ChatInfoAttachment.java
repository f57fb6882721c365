/*
 * Message with type code 12 and no fields whose digest is an empty string for both values of
 * isFull, as for the other _COMMAND types.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class ChatInfoAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return ""; }

    @Override public int getType() { return 12; }

    @Override public String getMsgType() { return "REFRESH_CHAT_INFO_COMMAND"; }
}
