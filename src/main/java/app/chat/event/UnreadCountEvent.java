/*
 * Carries an unread count; the one-argument constructor marks it as from a session.
 */
package app.chat.event;

public class UnreadCountEvent {
    public final int count;
    public final boolean fromSession;

    public UnreadCountEvent(int count, boolean fromSession) {
        this.count = count;
        this.fromSession = fromSession;
    }

    public UnreadCountEvent(int count) { this(count, true); }
}
