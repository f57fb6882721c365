/*
 * Carries a user's uid and an avatarDress string as event data.
 */
package app.core.main.event;

public class AvatarDressEvent {
    public long uid;
    public String avatarDress;

    public AvatarDressEvent(long uid, String avatarDress) {
        this.uid = uid;
        this.avatarDress = avatarDress;
    }
}
