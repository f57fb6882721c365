/*
 * Carries one ChatItem, held in the field named wrapper, as payload.
 */
package app.event;

import app.chat.im.session.ChatItem;

public class RecentContactEvent {
    public ChatItem wrapper;

    public RecentContactEvent(ChatItem wrapper) {
        this.wrapper = wrapper;
    }
}
