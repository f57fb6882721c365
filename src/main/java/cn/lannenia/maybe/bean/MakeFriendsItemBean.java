package cn.lannenia.maybe.bean;

import com.example.work.bean.keep.MediaBean;

import java.util.List;

import cn.lannenia.im.bean.keep.IMUserInfo;

/** A user card of the make-friends flow, or a launch banner in its place. */
public class MakeFriendsItemBean {

    public long uid;
    public String nick;
    public String nick_color;
    public String avatar;
    public String avatar_dress;
    public int age;
    public IMUserInfo.ImAccount im_account;
    /** "1": on a voice room seat, "2": in a voice room, "0": not live. */
    public String live_status;
    public String live_tag;
    public Long voice_room_id;
    public String online_status;
    public boolean recommend_pick_up;
    public String log_content_model;
    public List<MediaBean> medias;
    public UserOperate user_operate;
    public FlowTheme user_flow_theme;
    public Launch launch;

    public IMUserInfo.ImAccount getIm_account() {
        return im_account;
    }

    public boolean isChatOperate() {
        return user_operate != null && "CHAT".equals(user_operate.operate_type);
    }

    public boolean isPickOperate() {
        return user_operate != null && "PICK_UP".equals(user_operate.operate_type);
    }

    public boolean isSchemeOperate() {
        return user_operate != null && "GARDEN_STEAL".equals(user_operate.operate_type);
    }

    /** After a pick-up or an unlock the card's action is chatting. */
    public void setChatStatus() {
        if (user_operate == null) user_operate = new UserOperate();
        user_operate.operate_type = "CHAT";
    }

    public String getOperateStatusStr() {
        return user_operate == null || user_operate.operate_type == null ? "" : user_operate.operate_type;
    }

    public boolean isVoiceLive() {
        return "1".equals(live_status) || "2".equals(live_status);
    }

    public boolean isOnSeat() {
        return "1".equals(live_status);
    }

    public String getLiveTag() {
        return live_tag;
    }

    public boolean isOnline() {
        return "ONLINE".equals(online_status);
    }

    public static class UserOperate {
        /** "CHAT", "PICK_UP" or "GARDEN_STEAL". */
        public String operate_type;
        public String scheme_url;
    }

    public static class FlowTheme {
        public String bg_color;
        public String house_icon;
    }

    public static class Launch {
        public long id;
        public String link;
        public String urlPath;
        /** "ALONE": the banner takes the card's place; "MIX": it shows on the card. */
        public String type;

        public boolean isAlone() {
            return "ALONE".equals(type);
        }

        public boolean isMix() {
            return "MIX".equals(type);
        }
    }
}
