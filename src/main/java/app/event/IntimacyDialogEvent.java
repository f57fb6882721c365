/*
 * Carries an int type as its only payload to whoever receives it.
 */
package app.event;

public class IntimacyDialogEvent {
    public int type;

    public IntimacyDialogEvent(int type) {
        this.type = type;
    }
}
