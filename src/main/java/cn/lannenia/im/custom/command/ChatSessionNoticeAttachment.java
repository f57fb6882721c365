/*
 * Field-less message with type code 17 whose digest is constant and ignores isFull.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class ChatSessionNoticeAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[消息提醒]"; }

    @Override public int getType() { return 17; }

    @Override public String getMsgType() { return "CHAT_SESSION_NOTICE_MSG"; }
}
