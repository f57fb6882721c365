/*
 * Event holding a command attachment, which is set by the constructor and returned unchanged by
 * its getter.
 */
package chatkit.event;

import cn.lannenia.im.custom.CommandAttachment;

public class SystemNotificationEvent {
    private final CommandAttachment attachment;

    public SystemNotificationEvent(CommandAttachment attachment) {
        this.attachment = attachment;
    }

    public CommandAttachment getAttachment() { return attachment; }
}
