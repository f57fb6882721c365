/*
 * Message with type code 27 whose single event_data string is returned unchanged by its getter,
 * null when absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GameCommandAttachment implements IAttachmentBean {
    public String event_data;

    public String getEvent_data() { return event_data; }

    @Override public String getDesc(boolean isFull) { return "[游戏]"; }

    @Override public int getType() { return 27; }

    @Override public String getMsgType() { return "GAME_COMMAND_MSG"; }
}
