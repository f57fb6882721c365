/*
 * Carries one writable force flag, set at construction.
 */
package app.core.feature.event;

public class ShowSignDialogEvent {
    public boolean force;

    public ShowSignDialogEvent(boolean force) {
        this.force = force;
    }
}
