/*
 * Carries a single primitive uid as this event's payload.
 */
package app.event;

public class ChatInfoRefreshEvent {
    public long uid;

    public ChatInfoRefreshEvent(long uid) {
        this.uid = uid;
    }
}
