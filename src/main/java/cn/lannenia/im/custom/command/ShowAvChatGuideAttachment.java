/*
 * Message with type code 61 and no fields whose digest is an empty string, as for the other
 * _COMMAND types.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class ShowAvChatGuideAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return ""; }

    @Override public int getType() { return 61; }

    @Override public String getMsgType() { return "SHOW_AV_CHAT_GUIDE_COMMAND"; }
}
