/*
 * Message with type code 46 whose title, content and icon strings come straight from the JSON keys
 * and are returned by the getters unchanged.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class LevelUpMsgAttachment implements IAttachmentBean {
    public String title;
    public String content;
    public String icon;

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getIcon() { return icon; }

    @Override public String getDesc(boolean isFull) { return "[等级提升]"; }

    @Override public int getType() { return 46; }

    @Override public String getMsgType() { return "LEVEL_UP_MSG"; }
}
