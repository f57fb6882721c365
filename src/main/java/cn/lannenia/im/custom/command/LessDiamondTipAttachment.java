/*
 * Message with type code 43 carrying a single tip string.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class LessDiamondTipAttachment implements IAttachmentBean {
    public String tip;

    /**
     * Needed because declaring the one-argument constructor removes Java's implicit no-argument
     * one, and Gson's fromJson can use this one.
     */
    public LessDiamondTipAttachment() {}

    public LessDiamondTipAttachment(String tip) { this.tip = tip; }

    @Override public String getDesc(boolean isFull) { return "[提示]"; }

    @Override public int getType() { return 43; }

    @Override public String getMsgType() { return "LESS_DIAMOND_TIP_MSG"; }
}
