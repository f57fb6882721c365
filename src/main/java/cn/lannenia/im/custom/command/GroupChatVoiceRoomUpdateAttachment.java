/*
 * Message with type code 36 carrying group_id and a nested VoiceRoomCombineInfo.VoiceRoom object
 * that Gson builds from voice_room_info.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

public class GroupChatVoiceRoomUpdateAttachment implements IAttachmentBean {
    public long group_id;
    public VoiceRoomCombineInfo.VoiceRoom voice_room_info;

    @Override public String getDesc(boolean isFull) { return "[语音房]"; }

    @Override public int getType() { return 36; }

    @Override public String getMsgType() { return "GROUP_CHAT_VOICE_ROOM_UPDATE_MSG"; }
}
