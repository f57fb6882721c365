/*
 * Adapts an IM recent contact into a ChatItem row. Most getters read the RecentContact, or the
 * anchor message when one is given. Profile details come from the peer's NimUserInfo extension,
 * parsed into UserInfoEx on each setUserInfo call. setFriend likewise parses the friend's server
 * extension, which only isPriority reads. getExtension lazily scans the session's latest messages
 * to tell who has written, and equality rests only on the contact id.
 */
package app.chat.im.session;

import android.text.TextUtils;

import cn.lannenia.im.bean.keep.IMFriendServerEx;
import cn.lannenia.im.bean.keep.UserInfoEx;
import cn.lannenia.im.custom.CommandAttachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * A one-to-one session of the session list: its recent contact, the peer's IM profile (whose JSON
 * extension is the UserInfoEx) and the friendship (whose server extension is the IMFriendServerEx).
 * With an anchor, the row shows that message instead of the last one (a tip message was last).
 */
public class UserChatItem extends ChatItem {

    private final RecentContact recent;
    /**
     * May be null; when set, it supplies the attachment, direction, content and read state in
     * place of recent.
     */
    private final IMMessage anchor;
    private NimUserInfo userInfo;
    private UserInfoEx userInfoEx;
    private Friend friend;
    private IMFriendServerEx serverEx;
    /**
     * Filled on the first getExtension call for a P2P session and kept afterwards, so later
     * messages do not change it.
     */
    private Extension extension;

    public UserChatItem(RecentContact recent, NimUserInfo userInfo, IMMessage anchor) {
        this.recent = recent;
        this.anchor = anchor;
        // Goes through the override, so the constructor parses the extension exactly as later
        // updates do.
        setUserInfo(userInfo);
    }

    @Override
    public void setUserInfo(NimUserInfo userInfo) {
        this.userInfo = userInfo;
        userInfoEx = userInfo == null ? null : parse(userInfo.getExtension(), UserInfoEx.class);
    }

    public void setFriend(Friend friend) {
        this.friend = friend;
        serverEx = friend == null ? null : parse(friend.getServerExtension(), IMFriendServerEx.class);
    }

    public void setUserInfo(Friend friend) {
        setFriend(friend);
    }

    public Friend getFriend() {
        return friend;
    }

    private static <T> T parse(String json, Class<T> type) {
        try {
            // Null or empty JSON and JSON that Gson cannot map both yield null, which is why every
            // getter below checks its parsed object for null.
            return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Returns the parsed extension, not the NimUserInfo; it is the same as getUserInfoEx.
     */
    public UserInfoEx getUserInfo() {
        return userInfoEx;
    }

    public UserInfoEx getUserInfoEx() {
        return userInfoEx;
    }

    public IMFriendServerEx getServerEx() {
        return serverEx;
    }

    @Override
    public String getContactId() {
        return recent.getContactId();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return recent.getSessionType();
    }

    @Override
    public String getTitle() {
        // Falls back to the contact id while no profile or name is known.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : getContactId();
    }

    @Override
    public String getAvatar() {
        return userInfo == null || userInfo.getAvatar() == null ? "" : userInfo.getAvatar();
    }

    @Override
    public int getSex() {
        return userInfo != null && userInfo.getGenderEnum() == GenderEnum.MALE ? 1 : 0;
    }

    @Override
    public MsgAttachment getAttachment() {
        return anchor != null ? anchor.getAttachment() : recent.getAttachment();
    }

    @Override
    public int getDirect() {
        if (anchor != null) return anchor.getDirect().getValue();
        // Without an anchor, a last message from the contact's account counts as incoming;
        // anything else, including a null sender, counts as the user's own.
        return (TextUtils.equals(recent.getFromAccount(), getContactId()) ? MsgDirectionEnum.In : MsgDirectionEnum.Out).getValue();
    }

    /** A custom message shows its digest (in full for the sender), any other its content. */
    @Override
    public CharSequence getContent() {
        MsgAttachment attachment = getAttachment();
        if (attachment instanceof CommandAttachment) {
            // Passes true when the row's message is outgoing.
            return ((CommandAttachment) attachment).getDesc(getDirect() == MsgDirectionEnum.Out.getValue());
        }
        String content = anchor != null ? anchor.getContent() : recent.getContent();
        return content == null ? "" : content;
    }

    @Override
    public boolean isRemoteRead() {
        return anchor != null ? anchor.isRemoteRead() : recent.getMsgStatus() == MsgStatusEnum.read;
    }

    @Override
    public long getTime() {
        return recent.getTime();
    }

    @Override
    public int getUnreadCount() {
        return recent.getUnreadCount();
    }

    @Override
    public long getUid() {
        return userInfoEx == null ? 0 : userInfoEx.uid;
    }

    @Override
    public boolean isVip() {
        return userInfoEx != null && userInfoEx.vip;
    }

    @Override
    public String getNickColor() {
        return userInfoEx == null ? "" : userInfoEx.nick_color;
    }

    public String getOnlineStatus() {
        return userInfoEx == null ? "" : userInfoEx.online_status;
    }

    @Override
    public boolean isOnline() {
        // Both "ONLINE" and "LIVING" count as online; a missing extension gives an empty status
        // and so false.
        return "ONLINE".equals(getOnlineStatus()) || "LIVING".equals(getOnlineStatus());
    }

    @Override
    public boolean isInVoiceRoom() {
        return getVoiceRoomId() > 0;
    }

    @Override
    public long getVoiceRoomId() {
        return userInfoEx == null ? 0 : userInfoEx.voice_room_id;
    }

    public boolean isOfficial() {
        return userInfoEx != null && userInfoEx.official;
    }

    public String getWealthIcon() {
        return userInfoEx == null ? "" : userInfoEx.wealth_icon;
    }

    public String getMedalIcon() {
        return userInfoEx == null ? "" : userInfoEx.medal_icon;
    }

    public String getRealAuthIcon() {
        return userInfoEx == null ? "" : userInfoEx.real_auth_icon;
    }

    public String getAvatarFrame() {
        return userInfoEx == null ? "" : userInfoEx.avatar_frame;
    }

    /** A close friend's session goes first among the unread ones. */
    public boolean isPriority() {
        // Compares close_friend_end_time with the clock in milliseconds; an end time in the past
        // or a missing friend extension gives false.
        return serverEx != null && serverEx.close_friend_end_time > System.currentTimeMillis();
    }

    public Extension getExtension() {
        if (extension == null && getSessionType() == SessionTypeEnum.P2P) {
            extension = new Extension();
            // An empty message at time Long.MAX_VALUE marks the newest end, so QUERY_OLD returns
            // up to the 100 latest messages, and the query blocks the calling thread. Example: 3
            // incoming and 0 outgoing messages leave received true and sent false, so
            // isUnReply(true) is true. Non-P2P sessions get null.
            IMMessage last = MessageBuilder.createEmptyMessage(getContactId(), SessionTypeEnum.P2P, Long.MAX_VALUE);
            for (IMMessage m : NIMClient.getService(MsgService.class).queryMessageListExBlock(last, QueryDirectionEnum.QUERY_OLD, 100, false)) {
                if (m.getDirect() == MsgDirectionEnum.In) extension.received = true;
                else extension.sent = true;
            }
        }
        return extension;
    }

    /** What the session's messages show: who has written in it. */
    public static class Extension {
        boolean received;
        boolean sent;

        /** Both sides have written. */
        public boolean isInteract() {
            return received && sent;
        }

        /** The peer wrote and the user has not answered yet; only while the feature is on. */
        public boolean isUnReply(boolean enabled) {
            return enabled && received && !sent;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any UserChatItem with the same contact id, whatever its anchor or profile;
        // hashCode uses the same key.
        return obj instanceof UserChatItem && TextUtils.equals(((UserChatItem) obj).getContactId(), getContactId());
    }

    @Override
    public int hashCode() {
        return getContactId().hashCode();
    }
}
