/*
 * Pairs a group id with one voice room's info; both fields are final and are set together at
 * construction.
 */
package app.core.feature.event;

import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

public class GroupVoiceRoomUpdateEvent {
    public final long groupId;
    public final VoiceRoomCombineInfo.VoiceRoom roomInfo;

    public GroupVoiceRoomUpdateEvent(long groupId, VoiceRoomCombineInfo.VoiceRoom roomInfo) {
        this.groupId = groupId;
        this.roomInfo = roomInfo;
    }
}
