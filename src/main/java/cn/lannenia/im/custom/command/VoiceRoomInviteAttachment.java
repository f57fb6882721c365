/*
 * Custom message payload carrying an int chatType, which is 0 unless set. It reports type 70,
 * VOICE_ROOM_INVITE_MSG and a fixed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class VoiceRoomInviteAttachment implements IAttachmentBean {
    public int chatType;

    @Override public String getDesc(boolean isFull) { return "[语音房邀请]"; }

    @Override public int getType() { return 70; }

    @Override public String getMsgType() { return "VOICE_ROOM_INVITE_MSG"; }
}
