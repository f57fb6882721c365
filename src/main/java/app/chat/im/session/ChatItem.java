package app.chat.im.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import im.message.ChatMessage;

/**
 * A row of a chat or session list: a message, a recent contact or a fixed entry. Item type 1 is a
 * user session; subclasses answer what they know, the rest stays empty.
 */
public abstract class ChatItem implements ChatMessage {

    public int getItemType() {
        return 1;
    }

    /** The IM message's id, empty for rows that are no message. */
    public String getUuid() {
        return "";
    }

    public String getContactId() {
        return "";
    }

    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    public String getTitle() {
        return "";
    }

    /** The title as a String, or a string resource id (Integer). */
    public Object getName() {
        return getTitle();
    }

    /** A URL (String) or a drawable resource id (Integer). */
    public Object getAvatar() {
        return "";
    }

    public int getAvatarType() {
        return 0;
    }

    public String getNickName() {
        return getTitle();
    }

    public String getNickColor() {
        return "";
    }

    public CharSequence getContent() {
        return "";
    }

    public String getSubtype() {
        return "";
    }

    public MsgAttachment getAttachment() {
        return null;
    }

    public int getDirect() {
        return MsgDirectionEnum.In.getValue();
    }

    public boolean isRemoteRead() {
        return false;
    }

    public long getTime() {
        return 0;
    }

    public int getUnreadCount() {
        return 0;
    }

    public int getUnreadNum() {
        return getUnreadCount();
    }

    public boolean isVisible() {
        return true;
    }

    public long getUid() {
        return 0;
    }

    public int getSex() {
        return 0;
    }

    public boolean isVip() {
        return false;
    }

    public boolean isOnline() {
        return false;
    }

    public boolean isInVoiceRoom() {
        return false;
    }

    public long getVoiceRoomId() {
        return 0;
    }

    public void setUserInfo(NimUserInfo userInfo) {
    }
}
