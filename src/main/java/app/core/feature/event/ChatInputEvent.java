/*
 * Holds one command attachment in a final field, fixed when the event is built.
 */
package app.core.feature.event;

import cn.lannenia.im.custom.command.ChatInputAttachment;

public class ChatInputEvent {
    public final ChatInputAttachment attachment;

    public ChatInputEvent(ChatInputAttachment attachment) {
        this.attachment = attachment;
    }
}
