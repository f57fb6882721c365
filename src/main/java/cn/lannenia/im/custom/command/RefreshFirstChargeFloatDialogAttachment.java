/*
 * Message with type code 57 and no fields whose digest is an empty string, as for the other
 * _COMMAND types.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class RefreshFirstChargeFloatDialogAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return ""; }

    @Override public int getType() { return 57; }

    @Override public String getMsgType() { return "REFRESH_FIRST_CHARGE_FLOAT_DIALOG_COMMAND"; }
}
