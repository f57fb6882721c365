/*
 * Carries a user's uid, boxed so it may be null, as its payload.
 */
package app.core.main.event;

public class ChatStatusEvent {
    public Long uid;

    public ChatStatusEvent(Long uid) {
        this.uid = uid;
    }
}
