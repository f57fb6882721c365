/*
 * Message with type code 14; toJson writes its own three fields and also the visibility fields it
 * inherits from ChatRoomBaseAttachment.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.common.bean.EmoticonBean;

public class ChatRoomEmojiAttachment extends ChatRoomBaseAttachment {
    public String video_flag;
    public EmoticonBean emoji;
    public boolean isFirst;

    @Override public String getDesc(boolean isFull) { return "[表情]"; }

    @Override public int getType() { return 14; }

    @Override public String getMsgType() { return "CHAT_ROOM_EMOJI_MSG"; }
}
