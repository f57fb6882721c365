package cn.lannenia.im.bean.keep;

import java.util.List;

public class GiftAttBean {

    public List<GiftAniBean> gift_ani;
    public List<Long> ignore_ani_uids;

    /** True when the gift's animations are not played for this user. */
    public boolean isIgnoreAni(long uid) {
        return ignore_ani_uids != null && ignore_ani_uids.contains(uid);
    }
}
