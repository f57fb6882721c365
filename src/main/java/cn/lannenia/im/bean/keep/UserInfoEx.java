package cn.lannenia.im.bean.keep;

import android.text.TextUtils;

import java.util.List;

/** The server extension of an IM user: city, distance, who may steal from
 * their garden, and what the session list shows of them. */
public class UserInfoEx {

    public String city;
    public String distance;
    public List<Long> steal_uids;
    public long uid;
    public boolean vip;
    public boolean official;
    public String nick_color;
    public String online_status;
    public long voice_room_id;
    public String wealth_icon;
    public String medal_icon;
    public String real_auth_icon;
    public String avatar_frame;

    public boolean canSteal(long uid) {
        return steal_uids != null && steal_uids.contains(uid);
    }

    public boolean isSameCity(String city) {
        return !TextUtils.isEmpty(city) && TextUtils.equals(city, this.city);
    }

    public boolean canShowSameCity(String city) {
        return isSameCity(city);
    }

    public String getDistance() {
        return distance;
    }
}
