/*
 * Carries one IM command attachment, stored at construction and read back through getCommand.
 */
package app.core.im.event;

import cn.lannenia.im.custom.CommandAttachment;

public class BroadcastCommandEvent {
    private final CommandAttachment command;

    public BroadcastCommandEvent(CommandAttachment command) {
        this.command = command;
    }

    public CommandAttachment getCommand() { return command; }
}
