/*
 * Carries a tab number as a writable int set at construction.
 */
package app.core.feature.event;

public class SwitchTabEvent {
    public int tab;

    public SwitchTabEvent(int tab) {
        this.tab = tab;
    }
}
