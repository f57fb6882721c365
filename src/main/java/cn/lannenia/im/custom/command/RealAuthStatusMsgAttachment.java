/*
 * Message with type code 55 whose int status is returned by getStatus and is 0 when its key is
 * absent.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class RealAuthStatusMsgAttachment implements IAttachmentBean {
    public int status;

    public int getStatus() { return status; }

    @Override public String getDesc(boolean isFull) { return "[真人认证]"; }

    @Override public int getType() { return 55; }

    @Override public String getMsgType() { return "REAL_AUTH_STATUS_MSG"; }
}
