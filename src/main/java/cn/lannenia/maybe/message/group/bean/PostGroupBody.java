/*
 * Names a group, one of its members and a mute flag together.
 */
package cn.lannenia.maybe.message.group.bean;

public class PostGroupBody {

    public long group_id;
    public long member_uid;
    public boolean mute;
}
