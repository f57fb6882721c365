/*
 * Field-less message with type code 19 and a constant digest that ignores isFull.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class CpPropsAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[CP道具]"; }

    @Override public int getType() { return 19; }

    @Override public String getMsgType() { return "CP_PROPS_MSG"; }
}
