/*
 * Holds one command attachment in a final field, fixed when the event is built.
 */
package app.core.feature.event;

import cn.lannenia.im.custom.command.ChatApplyAttachment;

public class ChatApplyEvent {
    public final ChatApplyAttachment attachment;

    public ChatApplyEvent(ChatApplyAttachment attachment) {
        this.attachment = attachment;
    }
}
