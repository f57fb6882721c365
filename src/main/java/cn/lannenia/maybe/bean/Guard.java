/*
 * Guard details: avatar and dress, nickname, button text and scheme, text, uid, level, guard value
 * and expiry time.
 */
package cn.lannenia.maybe.bean;

/** The user who guards a profile. */
public class Guard {

    public String avatar;
    public String avatar_dress;
    public String nick_name;
    public String btn_text;
    public String scheme;
    public String text;
    public long uid;
    public int level;
    public long guard_value;
    public long expire_time;

    /**
     * Takes ten arguments in field order. Neighbouring arguments share types (six strings, then
     * four numbers), so a mix-up still compiles.
     */
    public Guard(String avatar, String avatar_dress, String nick_name, String btn_text, String scheme, String text,
                 long uid, int level, long guard_value, long expire_time) {
        this.avatar = avatar;
        this.avatar_dress = avatar_dress;
        this.nick_name = nick_name;
        this.btn_text = btn_text;
        this.scheme = scheme;
        this.text = text;
        this.uid = uid;
        this.level = level;
        this.guard_value = guard_value;
        this.expire_time = expire_time;
    }
}
