/*
 * Message with type code 34; unlike GiftAttachment, it adds series_stop and group_id and inherits
 * the chat-room visibility fields, all of which toJson writes.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.bean.keep.GiftAttBean;
import cn.lannenia.im.bean.keep.IMUserInfo;

public class GiftChatRoomAttachment extends ChatRoomBaseAttachment {
    public GiftAttBean gift;
    public String series_send_id;
    public boolean series_stop;
    public long group_id;
    public IMUserInfo send_user;
    public IMUserInfo target_user;

    @Override public String getDesc(boolean isFull) { return "[礼物]"; }

    @Override public int getType() { return 34; }

    @Override public String getMsgType() { return "GIFT_CHAT_ROOM_MSG"; }
}
