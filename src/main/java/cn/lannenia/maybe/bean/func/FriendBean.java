/*
 * A friend row with profile fields. isVip is true only when vip is exactly 1.
 */
package cn.lannenia.maybe.bean.func;

public class FriendBean {

    public long uid;
    public String nick_name;
    public String avatar;
    public int sex;
    public int age;
    public String address;
    public String status;
    public int vip;

    public boolean isVip() {
        return vip == 1;
    }
}
