/*
 * An event carrying an untyped entrance object, as VideoMatchHelper.show also takes.
 */
package core.module.app.event;

public class VideoInviteEvent {
    public Object entrance;

    public VideoInviteEvent(Object entrance) {
        this.entrance = entrance;
    }
}
