/*
 * Result wrapping one list of MakeFriendsItemBean pickup recommendations.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

public class AudioPickupInfoResult {

    public List<MakeFriendsItemBean> pickup_recommend_infos;
}
