/*
 * A tab listed in MakeFriendsBean.tab_list: a shown name and a type, both given to the
 * constructor.
 */
package cn.lannenia.maybe.bean;

public class MakeFriendTab {

    public String tab_name;
    public String tab_type;

    public MakeFriendTab(String tab_name, String tab_type) {
        this.tab_name = tab_name;
        this.tab_type = tab_type;
    }
}
