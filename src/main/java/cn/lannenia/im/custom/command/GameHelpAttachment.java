/*
 * Message with type code 28 whose id and prop_config_id are boxed Longs, so they stay null, not 0,
 * when the JSON omits them.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GameHelpAttachment implements IAttachmentBean {
    public Long id;
    public Long prop_config_id;
    public String type;
    public String goods_type;

    public Long getId() { return id; }

    public Long getProp_config_id() { return prop_config_id; }

    /**
     * Named getTypeStr because a getType returning String would clash with the interface's int
     * getType.
     */
    public String getTypeStr() { return type; }

    public String getGoods_type() { return goods_type; }

    @Override public String getDesc(boolean isFull) { return "[游戏求助]"; }

    @Override public int getType() { return 28; }

    @Override public String getMsgType() { return "GAME_HELP_MSG"; }
}
