package cn.lannenia.im.bean.keep;

import java.util.List;

/** The server extension of an IM friend: intimacy and the times relations end. */
public class IMFriendServerEx {

    /** Intimacy in hundredths. */
    public long intimacy_cnt;
    public long close_friend_end_time;
    public long pair_end_time;
    public long shake;
    /** The users who see a red packet on this friend. */
    public List<Long> red_pack_uids;

    public boolean showIntimacy() {
        return intimacy_cnt > 0;
    }

    public boolean isShowRedPack(long uid) {
        return red_pack_uids != null && red_pack_uids.contains(uid);
    }
}
