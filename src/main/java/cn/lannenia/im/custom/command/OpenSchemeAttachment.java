/*
 * Message with type code 50 carrying scheme_url, a different key from the scheme key used by other
 * messages.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class OpenSchemeAttachment implements IAttachmentBean {
    public String scheme_url;

    @Override public String getDesc(boolean isFull) { return "[链接]"; }

    @Override public int getType() { return 50; }

    @Override public String getMsgType() { return "OPEN_SCHEME_MSG"; }
}
