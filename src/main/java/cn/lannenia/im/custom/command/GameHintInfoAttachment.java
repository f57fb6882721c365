/*
 * Message with type code 29 holding five fields; getDesc returns a fixed tag and never reads the
 * desc field, and hl_parts is null when absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;
import java.util.List;

public class GameHintInfoAttachment implements IAttachmentBean {
    public String icon;
    public String title;
    public String desc;
    public List<String> hl_parts;
    public String scheme;

    @Override public String getDesc(boolean isFull) { return "[游戏提醒]"; }

    @Override public int getType() { return 29; }

    @Override public String getMsgType() { return "GAME_HINT_INFO_MSG"; }
}
