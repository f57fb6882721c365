/*
 * Carries any object, untyped, as the target of this event.
 */
package app.event;

public class TargetEvent {
    public Object target;

    public TargetEvent(Object target) {
        this.target = target;
    }
}
