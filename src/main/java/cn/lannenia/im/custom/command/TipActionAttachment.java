/*
 * Field-less custom message payload. Only its fixed label, type 64 and TIP_ACTION_MSG identify it,
 * whatever isFull says.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class TipActionAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[提示]"; }

    @Override public int getType() { return 64; }

    @Override public String getMsgType() { return "TIP_ACTION_MSG"; }
}
