/*
 * Field-less message with type code 9: its JSON form is an empty object, and fromJson ignores any
 * keys it is given.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class ChargeDialogAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[充值]"; }

    @Override public int getType() { return 9; }

    @Override public String getMsgType() { return "CHARGE_DIALOG_MSG"; }
}
