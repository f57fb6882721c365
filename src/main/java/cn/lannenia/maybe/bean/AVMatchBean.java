/*
 * Match result that travels in Intents as JSON through GsonParcelable's CREATOR. It holds the
 * match type and origin, recommended users, title texts, a charge tip, video info and camera
 * flags.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

import cn.lannenia.common.bean.HighLightTextBean;

public class AVMatchBean extends GsonParcelable {

    /**
     * Required for Parcelable reading: creator rebuilds the bean from the JSON string that
     * writeToParcel stored.
     */
    public static final Creator<AVMatchBean> CREATOR = creator(AVMatchBean.class);

    /** "VIDEO" or "AUDIO". */
    public String matchType;
    public String matchFrom;
    public List<MatchUser> recommend_match_users;
    public HighLightTextBean match_title;
    public HighLightTextBean sub_title;
    public HighLightTextBean reward_tip;
    public String charge_tip;
    public VideoInfo video_info;
    public boolean support_close_camera;
    public boolean enableLocalVideo;

    /**
     * Reads only support_close_camera. enableLocalVideo is a separate field that this getter does
     * not consult.
     */
    public boolean isSupportCloseCamera() {
        return support_close_camera;
    }

    public static class MatchUser {
        public long uid;
        public String avatar;
    }

    public static class VideoInfo {
        public String media_version_type;
    }
}
