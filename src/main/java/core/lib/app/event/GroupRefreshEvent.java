/*
 * An event carrying the id of the group to refresh.
 */
package core.lib.app.event;

public class GroupRefreshEvent {
    public final long groupId;

    public GroupRefreshEvent(long groupId) {
        this.groupId = groupId;
    }
}
