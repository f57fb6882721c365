/*
 * Message with type code 35 whose red_pack_id is a long defaulting to 0, while GameBonusAttachment
 * keeps red_pack_id as a string.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GroupBlessingCardAttachment implements IAttachmentBean {
    public long red_pack_id;

    @Override public String getDesc(boolean isFull) { return "[祝福卡]"; }

    @Override public int getType() { return 35; }

    @Override public String getMsgType() { return "GROUP_BLESSING_CARD_MSG"; }
}
