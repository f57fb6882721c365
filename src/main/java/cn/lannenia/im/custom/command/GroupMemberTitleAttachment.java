/*
 * Message with type code 38 holding group_id and uid as longs, a plain title string and a separate
 * TagBean title_tag object.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.common.bean.TagBean;
import cn.lannenia.im.custom.IAttachmentBean;

public class GroupMemberTitleAttachment implements IAttachmentBean {
    public long group_id;
    public long uid;
    public String title;
    public TagBean title_tag;

    @Override public String getDesc(boolean isFull) { return "[群头衔]"; }

    @Override public int getType() { return 38; }

    @Override public String getMsgType() { return "GROUP_MEMBER_TITLE_MSG"; }
}
