/*
 * IM user profile with nick, avatar, sex and IM account id and token.
 */
package cn.lannenia.im.bean.keep;

public class IMUserInfo {

    public long uid;
    public String nick_name;
    public String avatar;
    public int sex;
    public ImAccount im_account;

    public static class ImAccount {
        public String accid;
        public String token;
    }
}
