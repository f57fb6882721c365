/*
 * Wraps the member list one level deep: member_list.content holds the members.
 */
package cn.lannenia.maybe.message.group.bean;

import java.util.List;

public class GroupChatManageStealBean {

    public MemberList member_list;

    public static class MemberList {
        public List<MemberBean> content;
    }
}
