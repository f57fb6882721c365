package cn.lannenia.im.bean.keep;

public class UserCouplesBean {

    public long uid;
    public String avatar;
    /** The avatar is shown blurred. */
    public boolean shield;

    public String getAvatar() {
        return avatar;
    }
}
