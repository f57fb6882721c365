/*
 * Holds one group member as the server sends it, with a role in type and an optional title, and
 * passes between screens through the CREATOR that creator(GroupMemberBean.class) builds. The three
 * role checks compare fixed strings with type, so a null or unknown type makes each of them false.
 */
package cn.lannenia.maybe.message.group.bean;

import android.text.TextUtils;

import com.example.work.bean.keep.UserInfo;

import java.util.List;

import cn.lannenia.common.bean.TagBean;
import cn.lannenia.maybe.bean.GsonParcelable;

public class GroupMemberBean extends GsonParcelable {

    public static final Creator<GroupMemberBean> CREATOR = creator(GroupMemberBean.class);

    public Long uid;
    public String nick;
    public String nick_color;
    public String avatar;
    public Integer sex;
    /** "OWNER", "ADMIN" or "MEMBER". */
    public String type;
    public String typeTitle;
    public String title;
    public Boolean muted;
    public List<TagBean> tags;
    public UserInfo.MedalLabel medal_label;
    public boolean online_status;
    public long active_time;
    public boolean isSelected;

    public boolean isOwner() {
        return "OWNER".equals(type);
    }

    public boolean isManager() {
        return "ADMIN".equals(type);
    }

    public boolean isMember() {
        return "MEMBER".equals(type);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one means the member has no title.
     */
    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }
}
