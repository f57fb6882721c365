/*
 * Message with type code 37 carrying only group_id, which reads 0 when its key is absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GroupInfoRefreshAttachment implements IAttachmentBean {
    public long group_id;

    @Override public String getDesc(boolean isFull) { return "[群资料]"; }

    @Override public int getType() { return 37; }

    @Override public String getMsgType() { return "GROUP_INFO_REFRESH_MSG"; }
}
