/*
 * A MediaUnlockEvent built from a trend's id and nothing more.
 */
package app.core.main.event;

import core.base.app.event.MediaUnlockEvent;

public class MediaUnlockedEvent extends MediaUnlockEvent {
    public MediaUnlockedEvent(long trendId) {
        super(trendId);
    }
}
