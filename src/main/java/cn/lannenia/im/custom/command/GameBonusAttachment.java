/*
 * Message with type code 26 holding red_pack_id and group_type as strings, which Gson maps to keys
 * of the same names.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GameBonusAttachment implements IAttachmentBean {
    public String red_pack_id;
    public String group_type;

    @Override public String getDesc(boolean isFull) { return "[游戏红包]"; }

    @Override public int getType() { return 26; }

    @Override public String getMsgType() { return "GAME_BONUS_MSG"; }
}
