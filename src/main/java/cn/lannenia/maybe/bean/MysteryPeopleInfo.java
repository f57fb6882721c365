/*
 * Identity of a mystery person: uid, nick, avatar and accid; uid is a Long and can be null.
 */
package cn.lannenia.maybe.bean;

public class MysteryPeopleInfo {

    public Long uid;
    public String nick;
    public String avatar;
    public String accid;
}
