/*
 * Field-less message with type code 4, so toJson yields an empty JSON object.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class AVChatWarningAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[通话提醒]"; }

    @Override public int getType() { return 4; }

    @Override public String getMsgType() { return "AV_CHAT_WARNING_MSG"; }
}
