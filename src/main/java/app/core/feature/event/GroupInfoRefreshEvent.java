/*
 * Wraps a single command attachment in a final field that is set once at construction.
 */
package app.core.feature.event;

import cn.lannenia.im.custom.command.GroupInfoRefreshAttachment;

public class GroupInfoRefreshEvent {
    public final GroupInfoRefreshAttachment attachment;

    public GroupInfoRefreshEvent(GroupInfoRefreshAttachment attachment) {
        this.attachment = attachment;
    }
}
