/*
 * Carries one string of event data, fixed at construction.
 */
package app.core.feature.event;

public class GameCommandEvent {
    public final String eventData;

    public GameCommandEvent(String eventData) {
        this.eventData = eventData;
    }
}
