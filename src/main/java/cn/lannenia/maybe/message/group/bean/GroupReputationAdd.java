/*
 * Wraps a single reputation count in one int field.
 */
package cn.lannenia.maybe.message.group.bean;

public class GroupReputationAdd {

    public int reputation;
}
