/*
 * An immutable event that carries one trend id.
 */
package core.base.app.event;

public class MediaUnlockEvent {
    public final long trendId;

    public MediaUnlockEvent(long trendId) {
        this.trendId = trendId;
    }
}
