package cn.lannenia.im.custom.command;

public class FloatScreenMsgAttachment extends ChatRoomBaseAttachment {
    @Override public String getDesc(boolean isFull) { return "[飘屏]"; }

    @Override public int getType() { return 25; }

    @Override public String getMsgType() { return "FLOAT_SCREEN_MSG"; }
}
