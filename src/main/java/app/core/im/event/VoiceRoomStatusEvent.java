/*
 * Carries one voice room status code in a public field that can be changed.
 */
package app.core.im.event;

public class VoiceRoomStatusEvent {
    public int status;

    public VoiceRoomStatusEvent(int status) {
        this.status = status;
    }
}
