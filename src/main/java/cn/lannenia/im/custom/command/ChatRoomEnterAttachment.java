/*
 * Message with type code 15 carrying two income_ani strings and an IncomeBG object, plus the
 * visibility fields inherited from ChatRoomBaseAttachment.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.common.bean.IncomeBG;

public class ChatRoomEnterAttachment extends ChatRoomBaseAttachment {
    public String income_ani_url;
    public String income_ani_adjust_method;
    public IncomeBG income_bg;

    @Override public String getDesc(boolean isFull) { return "[进场特效]"; }

    @Override public int getType() { return 15; }

    @Override public String getMsgType() { return "CHAT_ROOM_ENTER_MSG"; }
}
