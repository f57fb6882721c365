/*
 * Message with type code 59 and no fields whose digest is an empty string, as for the other
 * _COMMAND types.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class RefreshUserInfoAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return ""; }

    @Override public int getType() { return 59; }

    @Override public String getMsgType() { return "REFRESH_USER_INFO_COMMAND"; }
}
