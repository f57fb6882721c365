/*
 * Carries a group id and a VoiceRoom object, both final and fixed at construction.
 */
package app.event;

import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

public class VoiceRoomInfoEvent {
    public final long groupId;
    public final VoiceRoomCombineInfo.VoiceRoom roomInfo;

    public VoiceRoomInfoEvent(long groupId, VoiceRoomCombineInfo.VoiceRoom roomInfo) {
        this.groupId = groupId;
        this.roomInfo = roomInfo;
    }
}
