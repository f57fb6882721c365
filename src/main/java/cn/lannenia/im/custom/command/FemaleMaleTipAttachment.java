/*
 * Message with type code 22 carrying male_text and female_text as two separate strings, each null
 * when its key is absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class FemaleMaleTipAttachment implements IAttachmentBean {
    public String male_text;
    public String female_text;

    @Override public String getDesc(boolean isFull) { return "[提示]"; }

    @Override public int getType() { return 22; }

    @Override public String getMsgType() { return "FEMALE_MALE_TIP_MSG"; }
}
