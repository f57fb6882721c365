/*
 * Message with type code 40 with four strings whose getters return the raw fields, null when the
 * keys are absent; Gson ignores the getters and serializes the fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class GuardTipAttachment implements IAttachmentBean {
    public String avatar;
    public String avatar_dress;
    public String btn_text;
    public String text;

    public String getAvatar() { return avatar; }

    public String getAvatar_dress() { return avatar_dress; }

    public String getBtn_text() { return btn_text; }

    public String getText() { return text; }

    @Override public String getDesc(boolean isFull) { return "[守护]"; }

    @Override public int getType() { return 40; }

    @Override public String getMsgType() { return "GUARD_TIP_MSG"; }
}
