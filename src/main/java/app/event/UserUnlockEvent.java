/*
 * Carries a user's uid and a flag for whether they are unlocked.
 */
package app.event;

public class UserUnlockEvent {
    public long uid;
    public boolean unlocked;

    public UserUnlockEvent(long uid, boolean unlocked) {
        this.uid = uid;
        this.unlocked = unlocked;
    }
}
