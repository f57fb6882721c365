/*
 * Message with type code 16 whose camel-case groupId and redPackageId field names are also its
 * JSON keys, written next to the inherited filters.
 */
package cn.lannenia.im.custom.command;

public class ChatRoomRedPackageAttachment extends ChatRoomBaseAttachment {
    public long groupId;
    public long redPackageId;

    @Override public String getDesc(boolean isFull) { return "[红包]"; }

    @Override public int getType() { return 16; }

    @Override public String getMsgType() { return "CHAT_ROOM_RED_PACKAGE_MSG"; }
}
