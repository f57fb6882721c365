/*
 * Holds one group's identity, display texts and membership, plus the session fields of its row:
 * the mute flag, the last content, the unread count and the message time. The constructor sets
 * every field. The only setters are for those four session fields, and every field is also public.
 */
package cn.lannenia.maybe.message.group.bean;

import java.util.List;

import cn.lannenia.common.bean.TagBean;

/** A group as a row of the group and session lists. */
public class GroupListBean {

    public long group_id;
    public String group_name;
    public String group_cover;
    public String group_im_id;
    public String type;
    /** 1: the user is in the group, 2: not. */
    public int in_group;
    public int apply_number;
    /**
     * The same packet type that DiversionRecommend wraps; it may be null.
     */
    public DiversionRecommend.DiversionRedPack diversion_red_pack;
    public String tag_icon;
    public String desc;
    public List<TagBean> tags;
    public String member_desc;
    public boolean mute;
    public String content;
    public int unreadCount;
    public long msgTime;
    public boolean family_group;

    /**
     * Takes all 17 fields in declaration order. Many neighbouring parameters share a type:
     * group_name, group_cover and group_im_id are all String, so swapped arguments still compile.
     */
    public GroupListBean(long group_id, String group_name, String group_cover, String group_im_id, String type,
                         int in_group, int apply_number, DiversionRecommend.DiversionRedPack diversion_red_pack,
                         String tag_icon, String desc, List<TagBean> tags, String member_desc, boolean mute,
                         String content, int unreadCount, long msgTime, boolean family_group) {
        this.group_id = group_id;
        this.group_name = group_name;
        this.group_cover = group_cover;
        this.group_im_id = group_im_id;
        this.type = type;
        this.in_group = in_group;
        this.apply_number = apply_number;
        this.diversion_red_pack = diversion_red_pack;
        this.tag_icon = tag_icon;
        this.desc = desc;
        this.tags = tags;
        this.member_desc = member_desc;
        this.mute = mute;
        this.content = content;
        this.unreadCount = unreadCount;
        this.msgTime = msgTime;
        this.family_group = family_group;
    }

    /**
     * Only some fields have getters. in_group, desc, tags and member_desc have none and are
     * reached only through the public fields.
     */
    public long getGroup_id() { return group_id; }

    public String getGroup_name() { return group_name; }

    public String getGroup_cover() { return group_cover; }

    public String getGroup_im_id() { return group_im_id; }

    public String getType() { return type; }

    public int getApply_number() { return apply_number; }

    public DiversionRecommend.DiversionRedPack getDiversion_red_pack() { return diversion_red_pack; }

    public String getTag_icon() { return tag_icon; }

    public boolean isFamilyGroup() { return family_group; }

    public boolean isMute() { return mute; }

    public void setMute(boolean mute) { this.mute = mute; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public int getUnreadCount() { return unreadCount; }

    /**
     * Stores the value as given and enforces no range, so a caller that clears the unread count
     * must pass 0.
     */
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }

    public long getMsgTime() { return msgTime; }

    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }
}
