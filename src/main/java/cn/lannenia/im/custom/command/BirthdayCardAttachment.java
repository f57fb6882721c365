/*
 * Field-less message with type code 7: each interface method returns a constant, and toJson
 * produces an empty object.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class BirthdayCardAttachment implements IAttachmentBean {
    @Override public String getDesc(boolean isFull) { return "[生日贺卡]"; }

    @Override public int getType() { return 7; }

    @Override public String getMsgType() { return "BIRTHDAY_CARD_MSG"; }
}
