package app.event;

import cn.lannenia.im.custom.command.GroupMemberTitleAttachment;

public class MemberTitleEvent {
    public final GroupMemberTitleAttachment attachment;

    public MemberTitleEvent(GroupMemberTitleAttachment attachment) {
        this.attachment = attachment;
    }
}
