/*
 * Fields are public. They are filled one by one after the no-argument constructor, or all at once
 * through the full constructor. toJson copies each field into a new map under snake_case keys,
 * with the numbers boxed, and ChatPanel.sendMessage attaches that map when a message has none.
 */
package lib.im.model;

import java.util.HashMap;
import java.util.Map;

/** The sender's profile that a sent message carries in its "info" extension. */
public class SenderInfo {

    public long uid;
    public String accid;
    public int role;
    public String avatar;
    public int level;
    public int sex;
    public String birthday;
    public String nickName;
    public String remarkName;
    public long voiceRoomId;
    public int onRoom;
    public String roomOwner;
    public String avatarFrame;
    public int vipType;
    public String vipIcon;

    /**
     * Numbers stay 0 and strings stay null until they are set.
     */
    public SenderInfo() {
    }

    /**
     * Parameters follow the field order, and each is stored exactly as given.
     */
    public SenderInfo(long uid, String accid, int role, String avatar, int level, int sex, String birthday,
                      String nickName, String remarkName, long voiceRoomId, int onRoom, String roomOwner,
                      String avatarFrame, int vipType, String vipIcon) {
        this.uid = uid;
        this.accid = accid;
        this.role = role;
        this.avatar = avatar;
        this.level = level;
        this.sex = sex;
        this.birthday = birthday;
        this.nickName = nickName;
        this.remarkName = remarkName;
        this.voiceRoomId = voiceRoomId;
        this.onRoom = onRoom;
        this.roomOwner = roomOwner;
        this.avatarFrame = avatarFrame;
        this.vipType = vipType;
        this.vipIcon = vipIcon;
    }

    /** The extension's map, with the keys a message's sender profile is read by. */
    public Map<String, Object> toJson() {
        // A new map is built on each call, so later edits to it do not touch the fields. Being a
        // HashMap, it keeps no key order.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("accid", accid);
        map.put("role", role);
        map.put("avatar", avatar);
        map.put("level", level);
        map.put("sex", sex);
        map.put("birthday", birthday);
        // Multi-word fields get snake_case keys while single-word ones keep their names. Null
        // strings are stored as null values.
        map.put("nick_name", nickName);
        map.put("remark_name", remarkName);
        map.put("voice_room_id", voiceRoomId);
        map.put("on_room", onRoom);
        map.put("room_owner", roomOwner);
        map.put("avatar_frame", avatarFrame);
        map.put("vip_type", vipType);
        map.put("vip_icon", vipIcon);
        return map;
    }
}
