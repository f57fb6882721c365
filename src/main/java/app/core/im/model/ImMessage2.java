package app.core.im.model;

import app.chat.im.session.ChatItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A chat item with its sender's profile, which a sent message carries in its remote extension
 * under "info" (getMap).
 */
public class ImMessage2 extends ChatItem {

    private long uid;
    private Object avatar = "";
    private String nickName = "";
    private String accid = "";
    private int sex;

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

    public Map<String, Object> getMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("uid", uid);
        map.put("avatar", avatar);
        map.put("nick_name", nickName);
        map.put("accid", accid);
        map.put("sex", sex);
        return map;
    }

    public Map<String, Object> toExtensionMap() {
        return getMap();
    }
}
