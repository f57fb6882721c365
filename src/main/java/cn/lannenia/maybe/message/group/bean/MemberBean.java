package cn.lannenia.maybe.message.group.bean;

/** A member in a group's steal list. */
public class MemberBean {

    public long uid;
    public String nick_name;
    public String avatar;
    public String scheme;
    /** 1: the member's land can be harvested now. */
    public int harvest_status;
}
