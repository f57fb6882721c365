/*
 * Wraps a single command attachment in a final field that is set once at construction.
 */
package app.core.feature.event;

import cn.lannenia.im.custom.command.GroupMemberTitleAttachment;

public class GroupMemberTitleEvent {
    public final GroupMemberTitleAttachment attachment;

    public GroupMemberTitleEvent(GroupMemberTitleAttachment attachment) {
        this.attachment = attachment;
    }
}
