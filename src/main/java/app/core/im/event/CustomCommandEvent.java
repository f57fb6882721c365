/*
 * Wraps one IM command attachment, set once in the constructor and returned by getCommand.
 */
package app.core.im.event;

import cn.lannenia.im.custom.CommandAttachment;

public class CustomCommandEvent {
    private final CommandAttachment command;

    public CustomCommandEvent(CommandAttachment command) {
        this.command = command;
    }

    public CommandAttachment getCommand() { return command; }
}
