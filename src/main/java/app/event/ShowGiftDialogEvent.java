/*
 * Carries two strings, scene and extra, as this event's payload.
 */
package app.event;

public class ShowGiftDialogEvent {
    public String scene;
    public String extra;

    public ShowGiftDialogEvent(String scene, String extra) {
        this.scene = scene;
        this.extra = extra;
    }
}
