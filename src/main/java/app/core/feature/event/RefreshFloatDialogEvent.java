/*
 * Carries one writable reset flag, given at construction.
 */
package app.core.feature.event;

public class RefreshFloatDialogEvent {
    public boolean reset;

    public RefreshFloatDialogEvent(boolean reset) {
        this.reset = reset;
    }
}
