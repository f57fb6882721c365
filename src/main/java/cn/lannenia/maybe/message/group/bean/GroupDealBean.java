/*
 * hasJoin returns the boxed flag, so its result may be null.
 */
package cn.lannenia.maybe.message.group.bean;

public class GroupDealBean {

    public Boolean has_join;

    public Boolean hasJoin() {
        return has_join;
    }
}
