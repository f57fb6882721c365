package cn.lannenia.maybe.message.group.bean;

import com.example.work.bean.keep.SendMsgLimit;

import cn.lannenia.common.bean.TagBean;
import cn.lannenia.maybe.bean.GsonParcelable;
import cn.lannenia.maybe.bean.VRChatRoomInput;

/** A group chat's settings and the current user's place in it. */
public class GroupChatInfo extends GsonParcelable {

    public static final Creator<GroupChatInfo> CREATOR = creator(GroupChatInfo.class);

    public long group_id;
    public String im_id;
    public String name;
    public String cover;
    /** "CHAT_GROUP" or another kind of group. */
    public String type;
    public String declaration;
    public boolean show_declaration;
    public String welcome_content;
    /** The current user's role: "OWNER", "ADMIN" or "MEMBER"; none when not in the group. */
    public String role;
    public String member_title;
    public TagBean title_tag;
    /** 1: everyone may talk, 2: all are muted. */
    public int mute_all;
    public VRChatRoomInput input;
    public SendMsgLimit send_msg_limit;
    public Integer send_msg_frequency;
    public Integer gift_red_pack_price;
    public int apply_number;
    public boolean show_income_animation;

    public boolean isOwner() {
        return "OWNER".equals(role);
    }

    public boolean isManager() {
        return "ADMIN".equals(role);
    }

    public boolean isMember() {
        return "MEMBER".equals(role);
    }

    public boolean isChatGroup() {
        return "CHAT_GROUP".equals(type);
    }

    public boolean canShowNotice() {
        return show_declaration;
    }

    public void setMute_all(int mute_all) {
        this.mute_all = mute_all;
    }

    public void setInput(VRChatRoomInput input) {
        this.input = input;
    }
}
