/*
 * Keeps the chosen men and the chosen women of a group as two lists that travel together as one
 * parcelable. getSize adds both counts and treats a null list as empty, and isEmpty builds on
 * getSize.
 */
package cn.lannenia.maybe.message.group.bean;

import java.util.ArrayList;

import cn.lannenia.maybe.bean.GsonParcelable;

public class GroupMemberSelectListBean extends GsonParcelable {

    public static final Creator<GroupMemberSelectListBean> CREATOR = creator(GroupMemberSelectListBean.class);

    public ArrayList<GroupMemberBean> men_members;
    public ArrayList<GroupMemberBean> women_members;

    public GroupMemberSelectListBean(ArrayList<GroupMemberBean> men_members, ArrayList<GroupMemberBean> women_members) {
        this.men_members = men_members;
        this.women_members = women_members;
    }

    /** The number chosen in both lists. */
    public int getSize() {
        // Example: men_members null and women_members holding 3 gives 0 + 3 = 3, so isEmpty is
        // false.
        return (men_members == null ? 0 : men_members.size()) + (women_members == null ? 0 : women_members.size());
    }

    public boolean isEmpty() {
        return getSize() == 0;
    }
}
