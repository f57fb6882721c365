package cn.lannenia.im.custom.command;

public class FloatScreenMsgAttachment extends ChatRoomBaseAttachment {
    /** Shown only to users created after this time (ms) and at least these levels. */
    public long min_create_time;
    public int min_charm_level;
    public int min_wealth_level;
    public String content;
    @Override public String getDesc(boolean isFull) { return "[飘屏]"; }

    @Override public int getType() { return 25; }

    @Override public String getMsgType() { return "FLOAT_SCREEN_MSG"; }
}
