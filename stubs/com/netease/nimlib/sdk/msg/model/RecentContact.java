// Stand-in for the IM SDK's recent contact (com.netease.nimlib.sdk.msg.model.RecentContact): one per
// session, showing its last message and unread count; NimServer keeps its own up to date and hands out copies.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public class RecentContact implements Serializable, Cloneable {
    final String contactId;
    final SessionTypeEnum sessionType;
    String fromAccount;
    String content;
    String recentMessageId;
    MsgTypeEnum msgType;
    MsgStatusEnum msgStatus;
    MsgAttachment attachment;
    long time;
    int unreadCount;
    private Map<String, Object> extension;

    RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    /** A fresh object with the same values, as the SDK hands out. */
    RecentContact copy() {
        try {
            return (RecentContact) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getContactId() { return contactId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public String getFromAccount() { return fromAccount; }

    public String getContent() { return content; }

    public String getRecentMessageId() { return recentMessageId; }

    public MsgTypeEnum getMsgType() { return msgType; }

    public MsgStatusEnum getMsgStatus() { return msgStatus; }

    public MsgAttachment getAttachment() { return attachment; }

    public long getTime() { return time; }

    public int getUnreadCount() { return unreadCount; }

    public Map<String, Object> getExtension() { return extension; }

    public void setExtension(Map<String, Object> extension) { this.extension = extension; }
}
