/*
 * Message with type code 13 carrying group_id, the mute_all int and a nested VRChatRoomInput
 * object, which stays null when its key is absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.maybe.bean.VRChatRoomInput;

public class ChatInputAttachment implements IAttachmentBean {
    public long group_id;
    public int mute_all;
    public VRChatRoomInput input;

    @Override public String getDesc(boolean isFull) { return "[群设置]"; }

    @Override public int getType() { return 13; }

    @Override public String getMsgType() { return "CHAT_INPUT_MSG"; }
}
