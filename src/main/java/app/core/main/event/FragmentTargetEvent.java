/*
 * Carries any object, untyped, as the target of this event.
 */
package app.core.main.event;

public class FragmentTargetEvent {
    public Object target;

    public FragmentTargetEvent(Object target) {
        this.target = target;
    }
}
