/*
 * Carries an untyped invite object, the same kind that VoiceSeatInviteDialog.show accepts.
 */
package app.core.feature.event;

public class VoiceSeatInviteEvent {
    public Object invite;

    public VoiceSeatInviteEvent(Object invite) {
        this.invite = invite;
    }
}
