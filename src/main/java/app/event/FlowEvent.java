/*
 * Carries a boxed uid, which may be null, as its only payload.
 */
package app.event;

public class FlowEvent {
    public Long uid;

    public FlowEvent(Long uid) {
        this.uid = uid;
    }
}
