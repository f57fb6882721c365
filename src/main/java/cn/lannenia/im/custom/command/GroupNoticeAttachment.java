/*
 * Message with type code 39 carrying group_id and notice; getDesc returns a fixed tag, not the
 * notice text.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GroupNoticeAttachment implements IAttachmentBean {
    public long group_id;
    public String notice;

    @Override public String getDesc(boolean isFull) { return "[群公告]"; }

    @Override public int getType() { return 39; }

    @Override public String getMsgType() { return "GROUP_NOTICE_MSG"; }
}
