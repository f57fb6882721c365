/*
 * Plain holder for a tip message and an is-friend flag.
 */
package cn.lannenia.maybe.bean;

public class AddFriendResult {
    public String tip;//Tip提示语
    public boolean is_friend;
}
