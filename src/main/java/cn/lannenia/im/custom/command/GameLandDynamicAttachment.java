/*
 * Message with type code 30 carrying a numeric dynamic_id, which is 0 when absent, and a
 * dynamic_type string.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GameLandDynamicAttachment implements IAttachmentBean {
    public long dynamic_id;
    public String dynamic_type;

    @Override public String getDesc(boolean isFull) { return "[农场动态]"; }

    @Override public int getType() { return 30; }

    @Override public String getMsgType() { return "GAME_LAND_DYNAMIC_MSG"; }
}
