/*
 * Wraps one CommandAttachment so it can travel as a single object.
 */
package lib.im.event;

import cn.lannenia.im.custom.CommandAttachment;

public class GiftMessageEvent {
    private final CommandAttachment message;

    public GiftMessageEvent(CommandAttachment message) {
        this.message = message;
    }

    public CommandAttachment getMessage() { return message; }
}
