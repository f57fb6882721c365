/*
 * Adapts an IM message to ChatItem and carries a sender profile with it. When built from an
 * IMMessage, each ChatItem getter forwards to that message, and the profile fields are read from
 * the map under "info" in its remote extension. When built from profile values, it has no message
 * and keeps the group fields in extra. getMap flattens the base fields and extra into one map, the
 * same shape that the message constructor reads back.
 */
package app.core.im.model;

import app.chat.im.session.ChatItem;
import cn.lannenia.common.bean.TagBean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A chat item with its sender's profile, which a sent message carries in its remote extension
 * under "info" (getMap). Built from an IM message, it shows that message and reads the profile
 * back from its "info".
 */
public class ImMessage2 extends ChatItem {

    /**
     * Null for the profile-only constructors, so every message getter checks it before use.
     */
    private IMMessage imMessage;
    /**
     * An override set by setDirect; while it is null, getDirect reads the direction from the
     * message.
     */
    private Integer direct;
    private long uid;
    /**
     * Declared as Object because the value is copied from the "info" map as is; it defaults to an
     * empty string.
     */
    private Object avatar = "";
    private String nickName = "";
    private String accid = "";
    private int sex;
    private String wealthPic = "";
    /** The rest of a sender's profile that a group message carries. */
    private final Map<String, Object> extra = new LinkedHashMap<>();

    public ImMessage2() {
    }

    /** A group message's sender: the user, their voice room (onRoom 0 none, 1 in, 2 joining) and group. */
    public ImMessage2(long uid, String avatar, String nickName, String birthday, int age, int sex, int vipLevel,
                      String framePic, String wealthPic, long roomId, int onRoom, String ownerName, String groupName,
                      long groupId, String memberTitle, String chatBubble, TagBean titleTag, String chatDecoration,
                      String chatDecorationBg) {
        this.uid = uid;
        // Null strings become empty here, so getMap gets no null for these keys from this
        // constructor.
        this.avatar = avatar == null ? "" : avatar;
        this.nickName = nickName == null ? "" : nickName;
        this.sex = sex;
        this.wealthPic = wealthPic == null ? "" : wealthPic;
        // Keys and values alternate in this array, and the loop reads index i as a key and i + 1
        // as its value, so the length must stay even. Primitives are boxed here, so group_id goes
        // in as a Long and age as an Integer.
        Object[] rest = {"birthday", birthday, "age", age, "vip_level", vipLevel, "frame_pic", framePic,
                "voice_room_id", roomId, "on_room", onRoom, "room_owner_name", ownerName, "group_name", groupName,
                "group_id", groupId, "member_title", memberTitle, "chat_bubble", chatBubble, "title_tag", titleTag,
                "chat_decoration", chatDecoration, "chat_decoration_bg", chatDecorationBg};
        for (int i = 0; i < rest.length; i += 2) {
            extra.put((String) rest[i], rest[i + 1]);
        }
    }

    public ImMessage2(IMMessage imMessage) {
        this.imMessage = imMessage;
        Map<String, Object> ext = imMessage.getRemoteExtension();
        // A message with no extension, or whose "info" is not a map, keeps the field defaults.
        Object info = ext == null ? null : ext.get("info");
        if (info instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) info;
            // Any Number subtype is accepted and narrowed, so a Double 12.0 gives uid 12, and a
            // value that is not a number leaves the default.
            if (map.get("uid") instanceof Number) uid = ((Number) map.get("uid")).longValue();
            if (map.get("sex") instanceof Number) sex = ((Number) map.get("sex")).intValue();
            // avatar keeps the value's own type, while the other text fields are converted with
            // String.valueOf.
            if (map.get("avatar") != null) avatar = map.get("avatar");
            if (map.get("nick_name") != null) nickName = String.valueOf(map.get("nick_name"));
            if (map.get("accid") != null) accid = String.valueOf(map.get("accid"));
            if (map.get("wealth_pic") != null) wealthPic = String.valueOf(map.get("wealth_pic"));
        }
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public String getUuid() {
        return imMessage == null ? "" : imMessage.getUuid();
    }

    public int getMsgType() {
        return imMessage == null ? -1 : imMessage.getMsgType().getValue();
    }

    @Override
    public String getContactId() {
        return imMessage == null ? super.getContactId() : imMessage.getSessionId();
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return imMessage == null ? super.getSessionType() : imMessage.getSessionType();
    }

    @Override
    public CharSequence getContent() {
        // Never returns null: a missing message or missing content gives an empty string.
        return imMessage == null || imMessage.getContent() == null ? "" : imMessage.getContent();
    }

    @Override
    public MsgAttachment getAttachment() {
        return imMessage == null ? null : imMessage.getAttachment();
    }

    @Override
    public long getTime() {
        return imMessage == null ? 0 : imMessage.getTime();
    }

    @Override
    public int getDirect() {
        // A direction set with setDirect takes precedence over the message's own direction.
        if (direct != null) return direct;
        return imMessage == null ? super.getDirect() : imMessage.getDirect().getValue();
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    @Override
    public boolean isRemoteRead() {
        return imMessage != null && imMessage.isRemoteRead();
    }

    @Override
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getSenderUid() {
        return uid;
    }

    @Override
    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    @Override
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getWealthPic() {
        return wealthPic;
    }

    public void setWealthPic(String wealthPic) {
        this.wealthPic = wealthPic;
    }

    /**
     * Insertion order is the six base fields, then extra. A key in extra with the same name as a
     * base field would replace it, but the group constructor's keys do not overlap them. An item
     * built from a message has an empty extra, so its map holds only the base fields.
     */
    public Map<String, Object> getMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("uid", uid);
        map.put("avatar", avatar);
        map.put("nick_name", nickName);
        map.put("accid", accid);
        map.put("sex", sex);
        map.put("wealth_pic", wealthPic);
        map.putAll(extra);
        return map;
    }

    /**
     * Each call builds a new map, so a caller can change it without changing this item's fields.
     */
    public Map<String, Object> toExtensionMap() {
        return getMap();
    }
}
