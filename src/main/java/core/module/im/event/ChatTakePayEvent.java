/*
 * An event that carries one CommandAttachment, set at construction and read through getMessage.
 */
package core.module.im.event;

import cn.lannenia.im.custom.CommandAttachment;

public class ChatTakePayEvent {
    private final CommandAttachment message;

    public ChatTakePayEvent(CommandAttachment message) {
        this.message = message;
    }

    public CommandAttachment getMessage() { return message; }
}
