package cn.lannenia.im.bean.keep;

import android.text.TextUtils;

import java.util.List;

/** The server extension of an IM user: city, distance and who may steal from their garden. */
public class UserInfoEx {

    public String city;
    public String distance;
    public List<Long> steal_uids;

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
