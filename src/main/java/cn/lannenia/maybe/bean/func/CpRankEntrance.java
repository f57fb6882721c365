/*
 * Entry to a CP rank: a picture, the rank text, the scheme to open and the two users of the
 * couple.
 */
package cn.lannenia.maybe.bean.func;

import cn.lannenia.im.bean.keep.UserCouplesBean;

public class CpRankEntrance {

    public String picture;
    public String cp_rank;
    public String scheme;
    public UserCouplesBean left_user;
    public UserCouplesBean right_user;
}
