package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GroupMemberTitleAttachment implements IAttachmentBean {
    public long group_id;

    @Override public String getDesc(boolean isFull) { return "[群头衔]"; }

    @Override public int getType() { return 38; }

    @Override public String getMsgType() { return "GROUP_MEMBER_TITLE_MSG"; }
}
