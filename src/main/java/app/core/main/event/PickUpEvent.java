/*
 * Carries a user's uid, whether they were picked up and whether a pick-up task exists, all fixed
 * at construction.
 */
package app.core.main.event;

public class PickUpEvent {
    public final long uid;
    public final boolean pickedUp;
    public final boolean hasPickUpTask;

    public PickUpEvent(long uid, boolean pickedUp, boolean hasPickUpTask) {
        this.uid = uid;
        this.pickedUp = pickedUp;
        this.hasPickUpTask = hasPickUpTask;
    }
}
