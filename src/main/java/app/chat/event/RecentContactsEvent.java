/*
 * Carries three lists of chat items in one event: interaction, not replied and stranger sessions.
 */
package app.chat.event;

import app.chat.im.session.ChatItem;
import java.util.List;

public class RecentContactsEvent {
    public final List<ChatItem> interactList;
    public final List<ChatItem> unreplyList;
    public final List<ChatItem> strangerList;

    public RecentContactsEvent(List<ChatItem> interactList, List<ChatItem> unreplyList, List<ChatItem> strangerList) {
        this.interactList = interactList;
        this.unreplyList = unreplyList;
        this.strangerList = strangerList;
    }
}
